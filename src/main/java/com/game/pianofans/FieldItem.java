/*
 * Builds one list entry from a field of a resource class. The field's int value becomes the id and
 * the formatted name becomes the title; the scale is fixed at 5.
 */
package com.game.pianofans;

import com.game.pianofans.model.FieldInfo;
import com.game.pianofans.support.StringUtils;

import java.lang.reflect.Field;

class FieldItem extends FieldInfo {
    private final MainActivity owner;


    private final Field[] fields;

    private final int index;

    private final String name;

    FieldItem(MainActivity owner, Field[] fields, int index, String name) throws IllegalAccessException {
        this.owner = owner;
        this.fields = fields;
        this.index = index;
        this.name = name;


        {
            id = this.fields[index].getInt(this.fields[index]);

            title = StringUtils.format(name);

            scale = 5.0f;
        }
    }
}
