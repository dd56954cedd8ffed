/*
 * Registers the query plug-in with the workbench by initializing it when the extension is
 * configured.
 */
package BraroRia;

import com.vividsolutions.jump.workbench.plugin.Extension;
import com.vividsolutions.jump.workbench.plugin.PlugInContext;

public class PostGISQueryExtension extends Extension {
    
    public void configure(PlugInContext context) throws Exception {
        new PostGISQueryPlugIn().initialize(context);
    }
}
