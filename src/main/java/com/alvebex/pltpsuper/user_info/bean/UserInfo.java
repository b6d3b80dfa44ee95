/*
 * Empty class with no fields or methods.
 */
package com.alvebex.pltpsuper.user_info.bean;

public class UserInfo {

}
