package islam.namazenabavi;

import s4.c_2;

/**
 * Both overrides are empty, so registering this listener adds no behaviour.
 */
public final class AdEventListener extends c_2 {
    @Override
    public void b() {
    }

    @Override
    public void e() {
    }
}
