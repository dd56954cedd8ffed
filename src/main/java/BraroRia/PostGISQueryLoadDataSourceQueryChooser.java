/*
 * Turns the SQL text from the shared panel into one PostGIS data source query that carries the
 * panel's connection properties.
 */
package BraroRia;

import com.vividsolutions.jump.workbench.datasource.DataSourceQueryChooser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.refractions.postgis.PostGISDataSourceQuery;

public class PostGISQueryLoadDataSourceQueryChooser extends PostGISQueryDataSourceQueryChooser implements DataSourceQueryChooser{
 
	public PostGISQueryLoadDataSourceQueryChooser(PostGISQueryDataSource dataSource) {
		super(dataSource);

	}
 
	@Override
	public Collection getDataSourceQueries() {
		
		StringBuffer sql = new StringBuffer();
		
		// super.getProperties refills the shared map from the panel, so the SQL read here matches
		// the map passed to setProperties below.
		Map properties = super.getProperties();		   
		sql.append(properties.get(PostGISQueryDataSource.SQLQUERY_KEY));

		PostGISDataSourceQuery query = new PostGISDataSourceQuery(
				   getDataSource(), sql.toString(), "PostGISQuery");
		
		query.setProperties(getProperties());
		List queries = new ArrayList();
		queries.add(query);

		return queries;
	
	}

}
