/*
 * Pairs a DataStream of DataEntry values with a DataActions instance.
 */
package unnamed;

public interface DataSourceProvider {
    DataStream<DataEntry> getStream();

    DataActions getActions();
}
