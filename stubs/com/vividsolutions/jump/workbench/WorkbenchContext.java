// Stand-in for the workbench context: it leads to the workbench.
package com.vividsolutions.jump.workbench;

public class WorkbenchContext {
    private JUMPWorkbench workbench;

    public WorkbenchContext(JUMPWorkbench workbench) {
        this.workbench = workbench;
    }

    public JUMPWorkbench getWorkbench() {
        return workbench;
    }
}
