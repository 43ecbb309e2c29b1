/*
 * Holds the base API address as a public, non-final static string.
 */
package evsato.com.middleoil.util;

public class ApiConstants {

	//接口基地址api配置
	public static String baseUrl= "http://api.example/";

}
