/*
 * Stand-in for the metadata discovery API's connection, which no registry serves.
 */
package commonj.connector.metadata.discovery.connection;

public interface MetadataConnection {
}
