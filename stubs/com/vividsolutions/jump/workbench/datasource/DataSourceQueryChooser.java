// Stand-in for the workbench's interface of a chooser in its Load Dataset dialog.
package com.vividsolutions.jump.workbench.datasource;

import java.awt.Component;
import java.util.Collection;

public interface DataSourceQueryChooser {
    Component getComponent();

    Collection getDataSourceQueries();

    boolean isInputValid();
}
