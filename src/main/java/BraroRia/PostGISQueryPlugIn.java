/*
 * Sets up query loading. initialize creates one data source, wraps it in a load chooser and
 * registers that chooser with the chooser manager kept on the workbench blackboard.
 */
package BraroRia;

import com.vividsolutions.jump.workbench.datasource.DataSourceQueryChooserManager;
import com.vividsolutions.jump.workbench.plugin.PlugIn;
import com.vividsolutions.jump.workbench.plugin.PlugInContext;

public class PostGISQueryPlugIn implements PlugIn {
    
    public String getName() {        
        return "PostGISQuery Driver";
    }
    
    public void initialize(PlugInContext context) throws Exception {
        PostGISQueryDataSource dataSource = new PostGISQueryDataSource();
        PostGISQueryLoadDataSourceQueryChooser loadChooser = new PostGISQueryLoadDataSourceQueryChooser(dataSource);

        DataSourceQueryChooserManager.get(context.getWorkbenchContext().getWorkbench().getBlackboard()).addLoadDataSourceQueryChooser(loadChooser);        
    }  
    
    /**
     * Returns false and does nothing; the plug-in works only through the chooser registered in
     * initialize.
     */
    public boolean execute(PlugInContext context) {
        //Not used.
        return false;
    }
}
