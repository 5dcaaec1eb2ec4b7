/*
 * A class with no fields or methods.
 */
package com.game.pianofans;

class EmptyHolder {
}
