/*
 * Defines the property keys used by the panel cache, the chooser's property map and the
 * connection, and hands out a connection set up with the current properties.
 */
package BraroRia;

import com.vividsolutions.jump.io.datasource.Connection;
import com.vividsolutions.jump.io.datasource.DataSource;

public class PostGISQueryDataSource extends DataSource {
    
    //Keys shared with the cache of PostGISQueryLoadDriverPanel.
    
    public final static String SERVER_KEY = "SERVER";
    public final static String PORT_KEY = "PORT";
    public final static String DATABASE_KEY = "DATABASE";
    public final static String USERNAME_KEY = "USERNAME";
    public final static String PASSWORD_KEY = "PASSWORD";
    public final static String SQLQUERY_KEY = "QUERY";
    public final static String RETORNAGEOM_KEY = "RETORNAGEOM";
    
    PostGISQueryConnection conn = null;
    
    public PostGISQueryDataSource() {
    }    
    
    /**
     * Reuses one connection object but refreshes its properties on every call, so the latest
     * settings win.
     */
    public Connection getConnection() {
        if (conn == null) {
            conn = new PostGISQueryConnection();
        }
        
        conn.setProperties(getProperties());        
        return conn;
    }
}
