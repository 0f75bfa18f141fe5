/*
 * Holds a server connection's host, user, password, path and name in a mutable object with plain
 * getters and setters.
 */
package app.model;

public class ServerConfig {
    private String host;
    private String user;
    private String password;
    private String path;
    private String name;

    /**
     * Leaves every field null until the setters are called.
     */
    public ServerConfig() {
    }

    /**
     * Sets every field except name, which stays null.
     */
    public ServerConfig(String host, String user, String password, String path) {
        this.host = host;
        this.user = user;
        this.password = password;
        this.path = path;
    }

    /**
     * Builds the new object through the four-argument constructor, so the copy gets host, user,
     * password and path but not name, which stays null. Later setter calls on either object do not
     * change the other's fields.
     */
    public ServerConfig copy() {
        return new ServerConfig(this.host, this.user, this.password, this.path);
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public String getHost() {
        return this.host;
    }

    public String getPassword() {
        return this.password;
    }

    public String getUser() {
        return this.user;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public void setHost(String value) {
        this.host = value;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public void setUser(String value) {
        this.user = value;
    }
}
