/*
 * Empty marker interface with no methods; implementing it requires no code.
 */
package com.alvebex.pltpsuper.net.protocol.bean;

public interface Body {

}
