/*
 * Callback that a host activity implements so that its registration step can be rerun.
 */
package com.alvebex.pltpsuper.highway.activity;

interface RefreshRegister{
    public void register();
}
