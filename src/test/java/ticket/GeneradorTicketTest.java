/*
 * Checks that a generated PDF lists the client, email, each treatment and the summed total, and
 * that a ticket without treatments totals zero.
 */
package ticket;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class GeneradorTicketTest {

    @Test
    void crearPDFEscribeCadaTratamientoYElTotal() throws Exception {
        File pdf = GeneradorTicket.crearPDF(new DatosTicket("Ana Pérez", "ana@example.com",
                List.of(new Tratamiento("Toby", "Vacuna", 300.5), new Tratamiento("Michi", "Consulta", 200.0))));
        // The text is read before the file is deleted, so the temporary PDF is removed even when a
        // later assertion fails.
        String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(pdf.delete());
        // The expected total is 300.5 + 200.0 = 500.5.
        for (String linea : List.of("Cliente: Ana Pérez", "Correo: ana@example.com", "Mascota: Toby | Vacuna - $300.5",
                "Mascota: Michi | Consulta - $200.0", "Total a pagar: $500.5")) {
            assertTrue(texto.contains(linea), texto);
        }
        assertEquals(0.0, new DatosTicket("Luis", "luis@example.com", List.of()).calcularTotal());
    }
}
