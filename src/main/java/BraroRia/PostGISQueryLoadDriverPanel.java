/*
 * Swing form that collects server, port, database, user, password, SQL text and a geometry flag
 * for the query loader. Its text fields use static documents, so every panel instance shows and
 * edits the same text. setCache and putCache move these values to and from a driver panel cache
 * under the data source's keys, and the getters let the chooser read them.
 */
package BraroRia;

import com.vividsolutions.jump.workbench.ui.DriverPanelCache;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.PlainDocument;

public class PostGISQueryLoadDriverPanel extends JPanel {
    
    /**
     * The usual PostgreSQL port, used as the port field's starting text.
     */
    public static String PG_DEFAULT_PORT = "5432";
    
    /**
     * All six documents are created together on first construction and then kept, so checking
     * serverDoc alone is enough to tell whether they exist.
     */
    private static PlainDocument serverDoc = null;
    private static PlainDocument portDoc = null;
    private static PlainDocument databaseDoc = null;
    private static PlainDocument usernameDoc = null;
    private static PlainDocument passwordDoc = null;
    private static PlainDocument SQLQueryDoc = null;
    
    JTextField serverField;
    JTextField portField;
    JTextField databaseField;
    JTextField usernameField;
    JTextArea sqlqueryField;
    JPasswordField passwordField;
    
    /**
     * When selected, column 1 of the query result is read as geometry; the box starts out
     * selected.
     */
    JCheckBox checkConsultaRetornaGeometry;
    
    public PostGISQueryLoadDriverPanel() {
        
        if (serverDoc == null) {
            serverDoc = new PlainDocument();      
            portDoc = new PlainDocument();      
            databaseDoc = new PlainDocument();
            usernameDoc = new PlainDocument();
            passwordDoc = new PlainDocument();
            SQLQueryDoc = new PlainDocument();
        }
        
        // One GridBagConstraints object is reused for every component; setConstraints stores a
        // copy, so later changes do not move components already placed.
        GridBagLayout gbLayout = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        
        setLayout(gbLayout);
        
        // Labels get a 6-pixel left margin and fields a 6-pixel right margin, with 2 pixels on the
        // other sides.
        Insets labelInsets = new Insets(2,6,2,2);
        Insets fieldsInsets = new Insets(2,2,2,6);
        
        //primeira linha
        
        c.gridy = 0;
        c.gridx = 0;
        c.insets = labelInsets;
        c.anchor = GridBagConstraints.EAST;
        JLabel theLabel = new JLabel("Servidor:" );
        gbLayout.setConstraints(theLabel, c);
        add(theLabel);
    
        c.gridx = 1;
        c.insets = fieldsInsets;
        c.anchor = GridBagConstraints.WEST;
        // Building on the shared document and then calling setText writes the default into that
        // document, replacing any text an earlier panel left there.
        serverField = new JTextField(serverDoc, null, 15);
        serverField.setText("localhost");
        gbLayout.setConstraints(serverField, c);
        add(serverField);
        
        c.gridx = 1;
        c.insets = labelInsets;
        c.anchor = GridBagConstraints.EAST;
        theLabel = new JLabel("Porta:");
        gbLayout.setConstraints(theLabel, c);
        add(theLabel);
        
        c.gridx = 2;
        c.insets = fieldsInsets;
        c.anchor = GridBagConstraints.WEST;
        portField = new JTextField(portDoc, null, 5);
        portField.setText(PG_DEFAULT_PORT);
        gbLayout.setConstraints(portField, c);
        add(portField);        
         
        //segunda linha
        
        c.gridy = 1;
        c.gridx = 0;
        c.insets = labelInsets;
        c.anchor = GridBagConstraints.EAST;
        theLabel = new JLabel("Base de dados:");
        gbLayout.setConstraints(theLabel, c);
        add(theLabel);
        
        c.gridx = 1;
        c.insets = fieldsInsets;
        c.anchor = GridBagConstraints.WEST;
        databaseField = new JTextField(databaseDoc, null, 15);
        databaseField.setText("USA");
        gbLayout.setConstraints(databaseField, c);
        add(databaseField);
        
        //terceira linha
        
        c.gridy = 2;
        c.gridx = 0;
        c.insets = labelInsets;
        c.anchor = GridBagConstraints.EAST;
        theLabel = new JLabel("Usuário:");
        gbLayout.setConstraints(theLabel, c);
        add(theLabel);
        
        c.gridx = 1;
        c.insets = fieldsInsets;
        c.anchor = GridBagConstraints.WEST;
        usernameField = new JTextField(usernameDoc, null, 15);
        usernameField.setText("postgres");
        gbLayout.setConstraints(usernameField, c);
        add(usernameField);
        
        c.gridx = 1;
        c.gridy = 2;
        c.insets = labelInsets;
        c.anchor = GridBagConstraints.EAST;
        theLabel = new JLabel("Senha:");
        gbLayout.setConstraints(theLabel, c);
        add(theLabel);
        
        c.gridx = 2;
        c.insets = fieldsInsets;
        // Shares its document like the other fields; the password field only masks what is shown.
        passwordField = new JPasswordField(passwordDoc, null, 15);
        passwordField.setText("changeme");
        gbLayout.setConstraints(passwordField, c);
        add(passwordField);   
        
        // quarta linha

        c.gridy = 3;
        c.gridx = 0;
        c.insets = labelInsets;
        c.anchor = GridBagConstraints.EAST;
        theLabel = new JLabel("Consulta SQL:");
        gbLayout.setConstraints(theLabel, c);
        add(theLabel);
        
        c.gridx = 1;
        c.insets = fieldsInsets;
        c.anchor = GridBagConstraints.WEST;        
        // Ten rows by sixty columns. Line wrapping keeps long queries readable without horizontal
        // scrolling.
        sqlqueryField = new JTextArea(SQLQueryDoc, null, 10, 60);
        JScrollPane scrollPane = new JScrollPane(sqlqueryField);
        sqlqueryField.setLineWrap(true);
        // Constraints go on the scroll pane rather than the text area, because the scroll pane is
        // what is added to the panel.
        gbLayout.setConstraints(scrollPane, c);
        add(scrollPane);       
        
        // quinta linha
        
        c.gridy = 4;
        // This row starts at column 1 and leaves column 0 empty; the question label sits left of
        // the checkbox, which has no caption of its own.
        c.gridx = 1;
        c.insets = labelInsets;
        c.anchor = GridBagConstraints.EAST;
        theLabel = new JLabel("Consulta retorna tipo Geometry?");
        gbLayout.setConstraints(theLabel, c);
        add(theLabel);
        
        c.gridx = 2;
        c.insets = fieldsInsets;
        c.anchor = GridBagConstraints.WEST;
        checkConsultaRetornaGeometry = new JCheckBox("",true);
        gbLayout.setConstraints(checkConsultaRetornaGeometry, c);
        add(checkConsultaRetornaGeometry);           
        
        try{
            jbInit();
        }catch(Exception e){
            e.printStackTrace();
        }
           
    }
    
    /**
     * Always returns null, so the panel itself never reports an error; the chooser's isInputValid
     * checks the fields.
     */
    public String getValidationError(){
            
        return null;
    }

    /**
     * A field is overwritten only when the cache holds a value for its key, so otherwise it keeps
     * its current or default text; the checkbox is selected only for the exact string "true".
     */
    public void setCache(DriverPanelCache cache) {
    	if (cache.get(PostGISQueryDataSource.SERVER_KEY)!=null)
    		serverField.setText((String) cache.get(PostGISQueryDataSource.SERVER_KEY));
    	
    	if (cache.get(PostGISQueryDataSource.PORT_KEY)!=null)
            portField.setText((String) cache.get(PostGISQueryDataSource.PORT_KEY));
    	
    	if (cache.get(PostGISQueryDataSource.DATABASE_KEY)!=null)
    		databaseField.setText((String) cache.get(PostGISQueryDataSource.DATABASE_KEY));
    	
    	if (cache.get(PostGISQueryDataSource.USERNAME_KEY)!=null)
    		usernameField.setText((String) cache.get(PostGISQueryDataSource.USERNAME_KEY));
    	
    	if (cache.get(PostGISQueryDataSource.PASSWORD_KEY)!=null)
    		passwordField.setText((String) cache.get(PostGISQueryDataSource.PASSWORD_KEY));
    	
    	if (cache.get(PostGISQueryDataSource.SQLQUERY_KEY)!=null)
    		sqlqueryField.setText((String) cache.get(PostGISQueryDataSource.SQLQUERY_KEY));
    		
    	if (cache.get(PostGISQueryDataSource.RETORNAGEOM_KEY)!=null)
    		checkConsultaRetornaGeometry.setSelected(cache.get(PostGISQueryDataSource.RETORNAGEOM_KEY).equals("true"));    		
    }


    /**
     * Stores each field's current text and the checkbox as "true" or "false", using the same keys
     * and encoding that setCache reads back.
     */
    public void putCache(DriverPanelCache cache) {
    	cache.put(PostGISQueryDataSource.SERVER_KEY, serverField.getText());
    	cache.put(PostGISQueryDataSource.PORT_KEY, portField.getText());
    	cache.put(PostGISQueryDataSource.DATABASE_KEY, databaseField.getText());
    	cache.put(PostGISQueryDataSource.USERNAME_KEY, usernameField.getText());
    	cache.put(PostGISQueryDataSource.PASSWORD_KEY,  passwordField.getText());
    	cache.put(PostGISQueryDataSource.SQLQUERY_KEY,  sqlqueryField.getText());

    	if (checkConsultaRetornaGeometry.isSelected())
    		cache.put(PostGISQueryDataSource.RETORNAGEOM_KEY,  "true");
    	else
    		cache.put(PostGISQueryDataSource.RETORNAGEOM_KEY,  "false");
    
    }
    
    /**
     * These getters read the live widget text, so callers get whatever is typed at that moment.
     */
    public String getServer() {
    	return this.serverField.getText();
    }
    
    public String getPort() {
    	return this.portField.getText();
    }
    
    public String getDatabase() {
    	return this.databaseField.getText();
    }
    
    public String getUsername() {
    	return this.usernameField.getText();
    }
    
    public String getPassword() {
    	return this.passwordField.getText();
    }

    public String getSQLQuery() {
    	return this.sqlqueryField.getText();
    }    
    
    public boolean getConsultaRetornaGeometry() {
    	return checkConsultaRetornaGeometry.isSelected();
    }
    
    private void jbInit() throws Exception {
    }
}
