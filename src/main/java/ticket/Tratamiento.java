/*
 * One treatment line on a ticket: pet name, description and cost.
 */
package ticket;

public class Tratamiento {
    public String mascota, descripcion;
    public double costo;

    public Tratamiento(String mascota, String descripcion, double costo) {
        this.mascota = mascota;
        this.descripcion = descripcion;
        this.costo = costo;
    }
}
