// Stand-in for the JSON library's array element (c.d.d.k).
package c.d.d;

import java.util.ArrayList;
import java.util.List;

public final class k extends n {
    public final List<n> items = new ArrayList<>();
}
