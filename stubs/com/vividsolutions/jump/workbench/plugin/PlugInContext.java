// Stand-in for the context the workbench hands to plug-ins.
package com.vividsolutions.jump.workbench.plugin;

import com.vividsolutions.jump.workbench.WorkbenchContext;

public class PlugInContext {
    private WorkbenchContext workbenchContext;

    public PlugInContext(WorkbenchContext workbenchContext) {
        this.workbenchContext = workbenchContext;
    }

    public WorkbenchContext getWorkbenchContext() {
        return workbenchContext;
    }
}
