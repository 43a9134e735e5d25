/*
 * Stand-in for the metadata discovery API's property descriptor, which no registry serves.
 */
package commonj.connector.metadata.discovery.properties;

public interface PropertyDescriptor {

    String getName();

    boolean isEnabled();
}
