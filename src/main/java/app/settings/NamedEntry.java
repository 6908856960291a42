/*
 * Entry subclass whose only code passes its two constructors through to the parent.
 */
package app.settings;

import lib.settings.base.entry.Entry;

public class NamedEntry extends Entry {
	public NamedEntry() {
		super();
	}
	public NamedEntry(final String name) {
		super(name);
	}
}
