package app.telemetry;

/** The kinds of install id. */
public enum InstallIdType {
    AndroidInstallationId
}
