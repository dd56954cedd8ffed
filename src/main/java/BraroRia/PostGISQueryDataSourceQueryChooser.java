/*
 * Links the shared input panel to the data source. It checks that every panel field is filled and
 * copies the panel's values into a property map keyed by the data source's constants. Subclasses
 * turn that map into concrete queries through getDataSourceQueries.
 */
package BraroRia;

import com.vividsolutions.jump.workbench.datasource.DataSourceQueryChooser;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public abstract class PostGISQueryDataSourceQueryChooser implements DataSourceQueryChooser {
    /**
     * Static, so the first chooser creates one panel and every later chooser shares it.
     */
    private static PostGISQueryLoadDriverPanel panel;
    
    private HashMap properties;
    private PostGISQueryDataSource dataSource;
    
    JTextField serverField;
    JTextField portField;
    JTextField databaseField;
    JTextField tableField;
    JTextField usernameField;
    JTextArea sqlQueryField;
    JPasswordField passwordField;    
    
    public PostGISQueryDataSourceQueryChooser(PostGISQueryDataSource dataSource) {
        this.dataSource = dataSource;
        if (panel == null)
            panel = new PostGISQueryLoadDriverPanel();
    }    
    
    public Component getComponent() {
        return panel;
    }
    
    public abstract Collection getDataSourceQueries();
    
    /**
     * Every text field must be non-empty; matches("") accepts only the empty string, so the port
     * test is the same emptiness check.
     */
    public boolean isInputValid() {
    	
    	if(panel.getServer().equals("") )
    	    return false;
    	
    	if(panel.getPort().matches("") )
    	    return false;
    	
    	if(panel.getDatabase().equals("") )
    	    return false;
    	
    	if(panel.getUsername().equals("") )
    	    return false;
    	
    	if(panel.getPassword().equals("") )
    	    return false;
    	
    	if(panel.getSQLQuery().equals("") )
    	    return false;
        
        return true;
    }
    
    /**
     * Returns the same map object on every call, refilled from the panel each time. The geometry
     * flag is stored as the string "true" or "false", which the connection and the panel cache
     * compare against "true".
     */
    protected HashMap getProperties() {
        
        if (properties == null)
            properties = new HashMap();
        
        properties.put(PostGISQueryDataSource.SERVER_KEY, panel.getServer());
        properties.put(PostGISQueryDataSource.PORT_KEY, panel.getPort());
        properties.put(PostGISQueryDataSource.DATABASE_KEY, panel.getDatabase());
        properties.put(PostGISQueryDataSource.USERNAME_KEY, panel.getUsername());
        properties.put(PostGISQueryDataSource.PASSWORD_KEY, panel.getPassword());
        properties.put(PostGISQueryDataSource.SQLQUERY_KEY, panel.getSQLQuery());
        if (panel.checkConsultaRetornaGeometry.isSelected())
        	properties.put(PostGISQueryDataSource.RETORNAGEOM_KEY, "true");
        else
        	properties.put(PostGISQueryDataSource.RETORNAGEOM_KEY, "false");
        
        return properties;
    }
    
    protected PostGISQueryDataSource getDataSource() {
        return dataSource;
    } 
    
    public String toString(){
        return "PostGISQuery Table";
    }
}
