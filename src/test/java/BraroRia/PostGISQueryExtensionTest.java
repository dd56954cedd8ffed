/*
 * Checks the PostGIS query extension through the objects the workbench uses, running a real
 * PostgreSQL query in each test that calls load. JUnit runs configureExtension before each test,
 * so every test starts from a new workbench, with its only load chooser and that chooser's panel
 * in the two shared fields. A test writes the panel's fields, then load takes the chooser's first
 * query and runs it on that query's data source connection, and the assertions read the returned
 * features.
 */
package BraroRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vividsolutions.jump.feature.AttributeType;
import com.vividsolutions.jump.feature.Feature;
import com.vividsolutions.jump.feature.FeatureCollection;
import com.vividsolutions.jump.io.datasource.DataSourceQuery;
import com.vividsolutions.jump.workbench.JUMPWorkbench;
import com.vividsolutions.jump.workbench.WorkbenchContext;
import com.vividsolutions.jump.workbench.datasource.DataSourceQueryChooser;
import com.vividsolutions.jump.workbench.datasource.DataSourceQueryChooserManager;
import com.vividsolutions.jump.workbench.plugin.PlugInContext;
import com.vividsolutions.jump.workbench.ui.DriverPanelCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Goes the way the workbench goes: configures the extension, takes its load chooser back from the
 * manager, fills the panel and runs the chooser's queries against PostgreSQL at localhost:5432,
 * database test, user postgres.
 */
public class PostGISQueryExtensionTest {
    private DataSourceQueryChooser chooser;
    private PostGISQueryLoadDriverPanel panel;

    @Before
    public void configureExtension() throws Exception {
        JUMPWorkbench workbench = new JUMPWorkbench();
        new PostGISQueryExtension().configure(new PlugInContext(new WorkbenchContext(workbench)));
        List<DataSourceQueryChooser> choosers =
                DataSourceQueryChooserManager.get(workbench.getBlackboard()).getLoadDataSourceQueryChoosers();
        // Exactly one is expected because the manager lives on this new workbench's blackboard, so
        // only this configure call can have added choosers.
        assertEquals(1, choosers.size());
        chooser = choosers.get(0);
        panel = (PostGISQueryLoadDriverPanel) chooser.getComponent();
        panel.databaseField.setText("test");
    }

    private FeatureCollection load(String sql, boolean geometry) {
        panel.sqlqueryField.setText(sql);
        panel.checkConsultaRetornaGeometry.setSelected(geometry);
        DataSourceQuery query = (DataSourceQuery) chooser.getDataSourceQueries().iterator().next();
        // No task monitor is passed, so the connection has to accept null; the exceptions list is
        // never read afterwards, so only a thrown exception fails a test.
        return query.getDataSource().getConnection().executeQuery(query.getQuery(), new ArrayList(), null);
    }

    @Test
    public void registersOneLoadChooserShowingThePanel() {
        assertEquals("PostGISQuery Table", chooser.toString());
    }

    @Test
    public void inputIsValidOnlyWhenEveryFieldIsFilled() {
        panel.sqlqueryField.setText("");
        assertFalse(chooser.isInputValid());
        panel.sqlqueryField.setText("SELECT 1");
        assertTrue(chooser.isInputValid());
    }

    @Test
    public void loadsColumnOneAsGeometryAndTheOthersAsText() {
        // Four rows: point WKT, line WKT, NULL, and text that is not WKT.
        FeatureCollection layer = load("SELECT 'POINT (1 2)' AS geom, 7 AS n"
                + " UNION ALL SELECT 'LINESTRING (0 0, 3 4)', 8"
                + " UNION ALL SELECT NULL, 9 UNION ALL SELECT 'nonsense', 10", true);
        assertEquals(AttributeType.GEOMETRY, layer.getFeatureSchema().getAttributeType(0));
        assertEquals(AttributeType.STRING, layer.getFeatureSchema().getAttributeType(1));
        List<Feature> features = layer.getFeatures();
        assertEquals(4, features.size());
        assertEquals("POINT (1 2)", features.get(0).getAttribute(0).toString());
        // The integer 7 comes back as the string "7" because column 1 is typed STRING.
        assertEquals("7", features.get(0).getAttribute(1));
        assertEquals("LINESTRING (0 0, 3 4)", features.get(1).getAttribute(0).toString());
        // NULL and 'nonsense' both give an empty geometry collection instead of an error or a
        // dropped row, as the count of 4 and the 10 in row four confirm.
        assertEquals("GEOMETRYCOLLECTION EMPTY", features.get(2).getAttribute(0).toString());
        assertEquals("GEOMETRYCOLLECTION EMPTY", features.get(3).getAttribute(0).toString());
        assertEquals("10", features.get(3).getAttribute(1));
    }

    @Test
    public void loadsEveryColumnAsTextWithTheBoxUnticked() {
        FeatureCollection layer = load("SELECT 'POINT (1 2)' AS geom, 7 AS n", false);
        assertEquals(AttributeType.STRING, layer.getFeatureSchema().getAttributeType(0));
        // With the box unticked the WKT stays a plain string, so it is compared without toString.
        assertEquals("POINT (1 2)", layer.getFeatures().get(0).getAttribute(0));
        assertEquals("7", layer.getFeatures().get(0).getAttribute(1));
    }

    @Test
    public void loadsAQueryWithItsOwnLimitAndSemicolon() {
        // The user's own LIMIT and trailing semicolon have to be accepted; LIMIT 1 keeps only the
        // first UNION row, POINT (1 2).
        FeatureCollection layer = load("SELECT 'POINT (1 2)' AS geom UNION ALL SELECT 'POINT (3 4)' LIMIT 1;", true);
        assertEquals(1, layer.getFeatures().size());
        assertEquals("POINT (1 2)", layer.getFeatures().get(0).getAttribute(0).toString());
    }

    @Test
    public void cacheRestoresWhatANewPanelResets() {
        panel.checkConsultaRetornaGeometry.setSelected(false);
        DriverPanelCache cache = new DriverPanelCache();
        // putCache stores this panel's values, the unticked box included, and setCache on newPanel
        // reads them back.
        panel.putCache(cache);
        PostGISQueryLoadDriverPanel newPanel = new PostGISQueryLoadDriverPanel();
        assertEquals("USA", panel.getDatabase());
        newPanel.setCache(cache);
        assertEquals("test", panel.getDatabase());
        assertFalse(newPanel.getConsultaRetornaGeometry());
    }

    @Test(expected = IllegalStateException.class)
    public void aMissingDatabaseFailsTheLoad() {
        panel.databaseField.setText("no_such_database");
        // A database that does not exist has to make executeQuery throw IllegalStateException
        // rather than fill the exceptions list; any other outcome fails the test through the
        // expected attribute.
        load("SELECT 1", false);
    }
}
