/*
 * Writes a ticket PDF with iText. It holds a header with the client name and email, one line per
 * treatment, and then the total from calcularTotal.
 */
package ticket;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

public class GeneradorTicket {
    public static File crearPDF(DatosTicket datos) throws Exception {
        Document doc = new Document();
        // The file name is the owner name with spaces turned to underscores, so "Ana Ruiz" gives
        // ticket_Ana_Ruiz.pdf in the working directory. Owners sharing a name write to the same
        // file.
        String nombreArchivo = "ticket_" + datos.nombreDueño.replaceAll(" ", "_") + ".pdf";
        File file = new File(nombreArchivo);
        PdfWriter.getInstance(doc, new FileOutputStream(file));
        doc.open();

        doc.add(new Paragraph("Veterinaria - Ticket de Tratamientos"));
        doc.add(new Paragraph("Cliente: " + datos.nombreDueño));
        doc.add(new Paragraph("Correo: " + datos.correo));
        doc.add(new Paragraph(" "));

        for (Tratamiento t : datos.tratamientos) {
            doc.add(new Paragraph("Mascota: " + t.mascota + " | " + t.descripcion + " - $" + t.costo));
        }

        doc.add(new Paragraph(" "));
        doc.add(new Paragraph("Total a pagar: $" + datos.calcularTotal()));

        // Closing the document finishes the PDF before the file is returned for sending.
        doc.close();
        return file;
    }
}
