package app.library.version;

/** Interface under which {@link VersionInfoImpl} is registered as a component. */
public interface VersionInfo {}
