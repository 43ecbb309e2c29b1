/*
 * Parses a JSON array into a list of clazz objects with fastjson. If parsing throws, the exception
 * is printed and an empty list is returned.
 */
package evsato.com.middleoil.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    public static <T> List<T> parseList(String response, Class clazz) {
        List list = new ArrayList();
        try {
            list = JSON.parseArray(response, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
