/*
 * Runs a SQL query typed by the user against a PostgreSQL server and turns each result row into a
 * workbench feature. executeQuery reads the connection settings from the properties map and opens
 * a new JDBC connection. It then learns the query's columns from an empty subquery to build the
 * schema, reads every row through a cursor inside a transaction, and closes the connection. The
 * other query overloads delegate to it, so no connection is kept between calls.
 */
package BraroRia;

import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.PrecisionModel;
import com.vividsolutions.jts.io.WKTReader;
import com.vividsolutions.jump.feature.AttributeType;
import com.vividsolutions.jump.feature.BasicFeature;
import com.vividsolutions.jump.feature.Feature;
import com.vividsolutions.jump.feature.FeatureCollection;
import com.vividsolutions.jump.feature.FeatureDataset;
import com.vividsolutions.jump.feature.FeatureSchema;
import com.vividsolutions.jump.io.datasource.Connection;
import com.vividsolutions.jump.task.TaskMonitor;

import java.io.Reader;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PostGISQueryConnection implements Connection {
	/* Propriedades da conexão */
	Map properties;
	String server;
	String port;
	String database;
	String username;
	String password;
	String sqlquery;
	String table_name;

	/**
	 * When true, result column 1 is read as WKT geometry; otherwise every column becomes a string
	 * attribute.
	 */
	boolean retornaGeometria;
	
	public PostGISQueryConnection() {
		this(null);
	}

	public PostGISQueryConnection(Map properties){
		this.properties = properties;
	}
	
	/* Propriedades */
	public void setProperties(Map properties) {
		this.properties = properties;
	}

	public FeatureCollection executeQuery(String query) {
		// conecta ao servidor
		readProperties();
		java.sql.Connection conn = connect();
		
		// statement do JDBC
		try {
			Statement st = conn.createStatement();
			ResultSet rs;

			// determina o esquema da tabela de destino
			// a consulta, sem o ';' final, vai numa subconsulta com LIMIT 0 para que nada seja retornado
			query = query.replaceAll("[;\\s]+$", "");
			// The newline before the closing parenthesis stops a trailing "--" comment in the
			// query from hiding it; LIMIT 0 returns no rows but still yields the column metadata.
			rs = st.executeQuery("SELECT * FROM (" + query + "\n) AS consulta LIMIT 0"); 
			ResultSetMetaData meta = rs.getMetaData();
			FeatureSchema schema = new FeatureSchema();
			
			int num_cols = meta.getColumnCount();
			int sql_type = -1;
			String attr_name = "";
			AttributeType attr_type = AttributeType.STRING;
			for (int col_idx = 1; col_idx <= num_cols; col_idx++) {
				attr_name = meta.getColumnName(col_idx);
				sql_type = meta.getColumnType(col_idx);

				// Only the first column can become geometry, so a geometry query must put its WKT
				// column first; JDBC columns start at 1, hence the test col_idx > 1.
				if (retornaGeometria)
				{
					if (col_idx > 1)
						attr_type = AttributeType.STRING;
					else
						attr_type = AttributeType.GEOMETRY;
				}
				else
					attr_type = AttributeType.STRING;
				
				schema.addAttribute(attr_name, attr_type);
			}
			rs.close();
			
			// PostgreSQL cursors exist only inside a transaction block, so BEGIN must come before
			// DECLARE, and END after CLOSE finishes the block.
			st.execute("BEGIN");
			st.execute("DECLARE my_cursor CURSOR FOR "+ query);
			rs = st.executeQuery("FETCH FORWARD ALL IN my_cursor");
			
			// le todas as linhas para a memória
			Feature f;
			FeatureDataset dataSet = new FeatureDataset(schema);
			GeometryFactory factory = new GeometryFactory(new PrecisionModel(), 0); // -- srid 
			WKTReader wktReader = new WKTReader(factory); 
			while (rs.next()) {
				f = new BasicFeature(schema);
				Object o;
				for (int attr_idx = 0; attr_idx < schema.getAttributeCount(); attr_idx++) {					
					attr_type = schema.getAttributeType(attr_idx);
					if (attr_type.equals(AttributeType.GEOMETRY)) {
						// The geometry column is read as WKT text. A NULL value and text that
						// fails to parse both give an empty GeometryCollection, so each feature's
						// geometry attribute is non-null.
						Reader wkt = rs.getCharacterStream(schema.getAttributeName(attr_idx));
						if (wkt != null) {
							try {
								o = wktReader.read(wkt);
							} catch (Exception ex) {
								o = new GeometryCollection(null, factory); // empty geom
							}
						} else {
							o = new GeometryCollection(null, factory); // empty geom
							}
						f.setAttribute(attr_idx, o);

					} else if (attr_type.equals(AttributeType.INTEGER)) {
						f.setAttribute(attr_idx, new Integer(rs.getInt(schema.getAttributeName(attr_idx))));

					} else if (attr_type.equals(AttributeType.DOUBLE)) {
						f.setAttribute(attr_idx, new Double(rs.getDouble(schema.getAttributeName(attr_idx))));

					} else if (attr_type.equals(AttributeType.STRING)) {
						f.setAttribute(attr_idx, rs.getString(schema.getAttributeName(attr_idx)));
					}
				}
				dataSet.add(f);
			}
			st.execute("CLOSE my_cursor");
			st.execute("END");

			st.close();
			conn.close();

			return dataSet;
		} catch (Exception e1) {
			// fechar a conexão libera o statement e desfaz a transação aberta
			try { conn.close(); } catch (SQLException e2) { }
			throw new IllegalStateException(e1.getMessage());
		}
	}
	
	/**
	 * The exceptions list is ignored; failures surface as the IllegalStateException from
	 * executeQuery(String).
	 */
	public FeatureCollection executeQuery(String query, List exceptions)
	{
		return executeQuery(query);
	}

	public void executeUpdate(String query, FeatureCollection collection)
	{
		
	}
	
	// obtem as informações da conexão
	private void readProperties() {
		server = (String) properties.get(PostGISQueryDataSource.SERVER_KEY);
		port = (String) properties.get(PostGISQueryDataSource.PORT_KEY);
		database = (String) properties.get(PostGISQueryDataSource.DATABASE_KEY);
		username = (String) properties.get(PostGISQueryDataSource.USERNAME_KEY);
		password = (String) properties.get(PostGISQueryDataSource.PASSWORD_KEY);
		sqlquery = (String) properties.get(PostGISQueryDataSource.SQLQUERY_KEY);
		// Needs a RETORNAGEOM entry, because a missing key gives null and a NullPointerException
		// here; only the exact string "true" turns geometry on.
		retornaGeometria = properties.get(PostGISQueryDataSource.RETORNAGEOM_KEY).equals("true");
	}

	// conecta ao postgresql
	private java.sql.Connection connect() {
		java.sql.Connection conn;
		String jdbcUrl = "";

		try {
			jdbcUrl = "jdbc:postgresql://" + server + ":" + port + "/" + database;
			// Loading the class lets the PostgreSQL driver register with DriverManager before
			// getConnection looks for it; both failure kinds are rethrown as
			// IllegalStateException.
			Class.forName("org.postgresql.Driver");
			conn = DriverManager.getConnection(jdbcUrl, username, password);
			return conn;
		} catch (ClassNotFoundException cnfe) {
			throw new IllegalStateException("Não foi possível ler o driver PostgresSQL: " + cnfe.getMessage());
		} catch (SQLException sqle) {
			throw new IllegalStateException("Não foi possível conectar ao banco de dados: "	+ sqle.getMessage());
		}
	}

	/**
	 * Nothing to release, because each executeQuery opens and closes its own JDBC connection.
	 */
	public void close() {
	}

	public FeatureCollection executeQuery(String query, Collection exceptions,TaskMonitor monitor) {
		return executeQuery(query);
	}

	public FeatureCollection executeQuery(String query, TaskMonitor monitor) throws Exception {
		return executeQuery(query);
	}

	public void executeUpdate(String query, FeatureCollection featureCollection, TaskMonitor monitor) throws Exception {
		executeUpdate(query, featureCollection);
	}


}
