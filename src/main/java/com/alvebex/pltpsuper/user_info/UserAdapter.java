/*
 * Declares a class with no fields, methods or superclass beyond Object.
 */
package com.alvebex.pltpsuper.user_info;

public class UserAdapter {
}
