/*
 * Runs TicketManager end to end against a local MariaDB test database and an in-process GreenMail
 * SMTP server. A one-time setup rebuilds the database from the schema resource and seeds owners,
 * pets, appointments and treatments. Before each test, system properties point the database URL
 * and the SMTP host and port at these. One test checks the mailed PDF for owner 1. The other
 * expects neither mail nor an exception for an owner without treatments or when the database
 * cannot be reached.
 */
package ticket;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import java.io.File;
import java.sql.DriverManager;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class TicketManagerTest {

    /**
     * dynamicPort lets the server choose a free port, which configurar copies into mail.smtp.port.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

    @BeforeAll
    static void crearBaseDeDatos() throws Exception {
        String schema = new String(TicketManagerTest.class.getResourceAsStream("/schema.sql").readAllBytes(), "UTF-8");
        // The connection has no database selected and allows multiple queries, so the drop,
        // create, schema and seed statements all run in a single execute call.
        try (var con = DriverManager.getConnection("jdbc:mariadb://localhost:3306/?allowMultiQueries=true", "root", "")) {
            // In the seed data owner 1 has Toby and Michi, appointments 1 and 2 belong to Toby and
            // 3 to Michi, so Toby gets two treatments and Michi one, while owner 2 has no pets.
            con.createStatement().execute("DROP DATABASE IF EXISTS veterinaria_test; CREATE DATABASE veterinaria_test;"
                    + " USE veterinaria_test;" + schema
                    + "INSERT INTO dueños VALUES (1, 'Ana Pérez', 'ana@example.com'), (2, 'Luis', 'luis@example.com');"
                    + "INSERT INTO mascotas VALUES (1, 1, 'Toby'), (2, 1, 'Michi');"
                    + "INSERT INTO citas VALUES (1, 1), (2, 1), (3, 2);"
                    + "INSERT INTO tratamientos VALUES (1, 1, 'Vacuna', 300.50), (2, 2, 'Baño', 100), (3, 3, 'Consulta', 200)");
        }
    }

    @BeforeEach
    void configurar() {
        // Reset before each test because the second test points db.url at an unreachable port.
        System.setProperty("db.url", "jdbc:mariadb://localhost:3306/veterinaria_test");
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(greenMail.getSmtp().getPort()));
    }

    @Test
    void enviaUnTicketConTodosLosTratamientosDelDueño() throws Exception {
        new TicketManager().generarYEnviarTicketPorDueño(1);
        // The PDF is expected in the working directory, named after the owner with spaces replaced
        // by underscores; deleting it also cleans up.
        assertTrue(new File("ticket_Ana_Pérez.pdf").delete());

        MimeMessage[] recibidos = greenMail.getReceivedMessages();
        assertEquals(1, recibidos.length);
        assertEquals("ana@example.com", recibidos[0].getAllRecipients()[0].toString());
        MimeMultipart partes = (MimeMultipart) recibidos[0].getContent();
        // Body part 1 is the PDF attachment, following the text part at index 0.
        String texto = PdfTextExtractor.getTextFromPage(new PdfReader(partes.getBodyPart(1).getInputStream()), 1);
        // Owner 1's treatments sum to 300.5 + 100 + 200 = 600.5.
        for (String linea : List.of("Toby | Vacuna - $300.5", "Toby | Baño - $100.0", "Michi | Consulta - $200.0",
                "Total a pagar: $600.5")) {
            assertTrue(texto.contains(linea), texto);
        }
    }

    @Test
    void dueñoSinTratamientosOBaseInalcanzableNoEnviaNiLanza() {
        // Owner 2 has no treatments, so no PDF file and no message are expected.
        new TicketManager().generarYEnviarTicketPorDueño(2);
        assertFalse(new File("ticket_.pdf").exists());
        assertEquals(0, greenMail.getReceivedMessages().length);

        // Port 1 makes the connection fail; the manager is expected to handle that without
        // throwing.
        System.setProperty("db.url", "jdbc:mariadb://localhost:1/veterinaria_test");
        assertDoesNotThrow(() -> new TicketManager().generarYEnviarTicketPorDueño(1));
    }
}
