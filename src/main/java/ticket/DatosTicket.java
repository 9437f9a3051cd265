/*
 * Holds one ticket's owner name, email and treatments, and sums their costs.
 */
package ticket;

import java.util.List;

public class DatosTicket {
    public String nombreDueño;
    public String correo;
    public List<Tratamiento> tratamientos;

    public DatosTicket(String nombreDueño, String correo, List<Tratamiento> tratamientos) {
        this.nombreDueño = nombreDueño;
        this.correo = correo;
        this.tratamientos = tratamientos;
    }

    /**
     * Sums costs: 120.5 and 30 give 150.5; an empty list gives 0.0.
     */
    public double calcularTotal() {
        return tratamientos.stream().mapToDouble(t -> t.costo).sum();
    }
}
