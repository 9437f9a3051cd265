/*
 * Sends the ticket for the owner id given as first argument.
 */
package ticket;

public class Main {
    public static void main(String[] args) {
        new TicketManager().generarYEnviarTicketPorDueño(Integer.parseInt(args[0]));
    }
}
