package com.norlator.thaidradio;

/**
 * One radio station: its name, description, stream url and logo path. Stations read from the
 * database also carry their SDK minimum, id and stationType.
 */
public class Station {
    private final String name;
    private final String description;
    private final String url;
    private final String logoPath;
    private int sdk;
    private int id;
    private int stationType;

    public Station(String name, String description, String url, String logoPath) {
        this.name = name;
        this.description = description;
        this.url = url;
        this.logoPath = logoPath;
    }

    public Station(String name, String description, String url, String logoPath, int sdk, int id, int stationType) {
        this(name, description, url, logoPath);
        this.sdk = sdk;
        this.id = id;
        this.stationType = stationType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getStationType() {
        return stationType;
    }

    public String getLogoPath() {
        return logoPath;
    }
}
