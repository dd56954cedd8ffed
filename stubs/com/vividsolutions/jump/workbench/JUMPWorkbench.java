// Stand-in for the workbench program: it creates and configures one extension by class name and
// runs the Load Dataset dialog with the first load chooser, printing each loaded layer.
package com.vividsolutions.jump.workbench;

import com.vividsolutions.jump.feature.Feature;
import com.vividsolutions.jump.feature.FeatureCollection;
import com.vividsolutions.jump.feature.FeatureSchema;
import com.vividsolutions.jump.io.datasource.DataSourceQuery;
import com.vividsolutions.jump.task.TaskMonitor;
import com.vividsolutions.jump.util.Blackboard;
import com.vividsolutions.jump.workbench.datasource.DataSourceQueryChooser;
import com.vividsolutions.jump.workbench.datasource.DataSourceQueryChooserManager;
import com.vividsolutions.jump.workbench.plugin.Extension;
import com.vividsolutions.jump.workbench.plugin.PlugInContext;

import java.util.ArrayList;

import javax.swing.JOptionPane;

public class JUMPWorkbench {
    private Blackboard blackboard = new Blackboard();

    public Blackboard getBlackboard() {
        return blackboard;
    }

    /**
     * Unlike the workbench's own main, which reads command-line options and opens its main window,
     * this one takes the first argument as an extension class name, shows no workbench frame and
     * ends the process with System.exit once the dialog is cancelled.
     */
    public static void main(String[] args) throws Exception {
        String extensionName = args.length > 0 ? args[0] : "BraroRia.PostGISQueryExtension";
        JUMPWorkbench workbench = new JUMPWorkbench();
        Extension extension = (Extension) Class.forName(extensionName).getDeclaredConstructor().newInstance();
        extension.configure(new PlugInContext(new WorkbenchContext(workbench)));
        DataSourceQueryChooser chooser = DataSourceQueryChooserManager.get(workbench.getBlackboard())
                .getLoadDataSourceQueryChoosers().get(0);

        while (JOptionPane.showConfirmDialog(null, chooser.getComponent(), chooser.toString(),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            if (!chooser.isInputValid()) {
                System.out.println("The input is not valid.");
                continue;
            }
            try {
                for (Object each : chooser.getDataSourceQueries()) {
                    DataSourceQuery query = (DataSourceQuery) each;
                    FeatureCollection layer = query.getDataSource().getConnection()
                            .executeQuery(query.getQuery(), new ArrayList(), new TaskMonitor() {});
                    FeatureSchema schema = layer.getFeatureSchema();
                    System.out.println("Layer " + query + ": " + layer.getFeatures().size() + " features");
                    for (int i = 0; i < schema.getAttributeCount(); i++) {
                        System.out.print((i > 0 ? " | " : "") + schema.getAttributeName(i));
                    }
                    System.out.println();
                    for (Feature feature : layer.getFeatures()) {
                        for (int i = 0; i < schema.getAttributeCount(); i++) {
                            System.out.print((i > 0 ? " | " : "") + feature.getAttribute(i));
                        }
                        System.out.println();
                    }
                }
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        System.exit(0);
    }
}
