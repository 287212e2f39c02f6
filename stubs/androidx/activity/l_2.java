// Stand-in for an androidx callback type: what DatabaseOpener.open takes (app.database).
package androidx.activity;

public interface l_2 {
}
