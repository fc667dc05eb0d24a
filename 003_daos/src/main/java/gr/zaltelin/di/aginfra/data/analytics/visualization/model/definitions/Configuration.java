package gr.zaltelin.di.aginfra.data.analytics.visualization.model.definitions;

/**
 * A stored visualization configuration, as ConfigurationDAO passes it around.
 */
public class Configuration
{
}
