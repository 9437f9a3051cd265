/*
 * Emails a PDF as a two-part MIME message, a fixed text body followed by the file as an
 * attachment, through a mail session built from the JVM system properties.
 */
package ticket;

import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.File;

public class EnviadorCorreo {
    public static void enviarTicket(String correo, File pdf) throws Exception {
        MimeMessage mensaje = new MimeMessage(Session.getInstance(System.getProperties()));
        // With no argument the sender address is taken from the session properties, such as
        // mail.from.
        mensaje.setFrom();
        mensaje.setRecipient(Message.RecipientType.TO, new InternetAddress(correo));
        mensaje.setSubject("Ticket de tratamientos - Veterinaria");

        MimeBodyPart texto = new MimeBodyPart();
        texto.setText("Adjuntamos el ticket de los tratamientos de sus mascotas.");
        MimeBodyPart adjunto = new MimeBodyPart();
        adjunto.attachFile(pdf);
        mensaje.setContent(new MimeMultipart(texto, adjunto));

        // Sends using the mail.smtp.host and mail.smtp.port system properties; any failure
        // propagates to the caller.
        Transport.send(mensaje);
    }
}
