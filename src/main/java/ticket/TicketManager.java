/*
 * Loads every treatment for one owner's pets through a joined query, builds a DatosTicket, renders
 * it to PDF and emails it to the owner's address. Errors at any step are printed rather than
 * thrown, so callers get no signal of failure.
 */
package ticket;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class TicketManager {

    public void generarYEnviarTicketPorDueño(int idDueño) {
        List<Tratamiento> tratamientos = new ArrayList<>();
        String nombreDueño = "", correo = "";

        try (Connection con = ConexionBD.conectar()) {
            // Inner joins mean an owner with no pets, appointments or treatments yields no rows.
            // Each row is one treatment and repeats the owner columns.
            String sql = """
            SELECT
                d.nombre AS nombre_dueño,
                d.correo,
                m.nombre AS nombre_mascota,
                t.descripcion,
                t.costo
            FROM dueños d
            JOIN mascotas m ON m.id_dueño = d.id_dueño
            JOIN citas c ON c.id_mascota = m.id_mascota
            JOIN tratamientos t ON t.id_cita = c.id_cita
            WHERE d.id_dueño = ?
        """;

            PreparedStatement stmt = con.prepareStatement(sql);
            stmt.setInt(1, idDueño);
            ResultSet rs = stmt.executeQuery();

            while (rs.next()) {
                // Owner data is taken from the first row
                if (nombreDueño.isEmpty()) {
                    nombreDueño = rs.getString("nombre_dueño");
                    correo = rs.getString("correo");
                }
                String mascota = rs.getString("nombre_mascota");
                String descripcion = rs.getString("descripcion");
                double costo = rs.getDouble("costo");
                tratamientos.add(new Tratamiento(mascota, descripcion, costo));
            }

            // An empty list means no rows matched, so no PDF is written and no mail is sent.
            if (!tratamientos.isEmpty()) {
                DatosTicket datos = new DatosTicket(nombreDueño, correo, tratamientos);
                // The PDF is created first because the sending step takes the file it returns.
                File pdf = GeneradorTicket.crearPDF(datos);
                EnviadorCorreo.enviarTicket(correo, pdf);
                System.out.println("✅ Ticket enviado a " + correo);
            } else {
                System.out.println("⚠️ No se encontraron tratamientos para este dueño.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
