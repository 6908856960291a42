// Stand-in for the settings library's Entry (lib.settings.base.entry.Entry), which is not here:
// only the two constructors that NamedEntry forwards to.
package lib.settings.base.entry;

public class Entry {
    private final String name;

    public Entry() { this(null); }

    public Entry(String name) { this.name = name; }
}
