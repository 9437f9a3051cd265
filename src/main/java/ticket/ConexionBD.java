/*
 * Opens a JDBC connection whose URL, user and password come from system properties, falling back
 * to a local MariaDB database.
 */
package ticket;

import java.sql.Connection;
import java.sql.DriverManager;

public class ConexionBD {
    public static Connection conectar() throws Exception {
        return DriverManager.getConnection(
                System.getProperty("db.url", "jdbc:mariadb://localhost:3306/veterinaria"),
                System.getProperty("db.user", "root"),
                System.getProperty("db.password", ""));
    }
}
