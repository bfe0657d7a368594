/*
 * Sends login requests as form POSTs with Apache HttpClient. Each request method first calls
 * getHttpClient, which builds a new client with 60-second connect and read timeouts and redirects
 * enabled. It stores that client and its parameters in the shared static fields, replacing earlier
 * ones. doLogin returns the response body or an error text, while the relogin methods return
 * nothing.
 */
package com.welsalix.oa.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	public static HttpClient httpClient;
	public static HttpParams httpParams;


	public static HttpClient getHttpClient() {
		// The parameters are rebuilt on every call; doReLoginPost later reads the static
		// httpParams to build its own client with the same settings.
		httpParams = new BasicHttpParams();
		
		HttpConnectionParams.setConnectionTimeout(httpParams, 60 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		HttpClientParams.setRedirecting(httpParams, true);
		// A desktop browser user agent is sent with every request.
		String userAgent = "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6";
		HttpProtocolParams.setUserAgent(httpParams, userAgent);
		
		
		httpClient = new DefaultHttpClient(httpParams);
		return httpClient;
	}

	/**
	 * Sends userid and password as a UTF-8 form. Status 200 gives the trimmed body; any other
	 * status gives "Error Response: " plus the status line, for example "Error Response: HTTP/1.1
	 * 404 Not Found". Callers have to tell success from error by the text itself.
	 */
	public static String doLogin(String url, String username, String password) throws IOException {
		String strResult = "";
		httpClient = getHttpClient();
		
		List<NameValuePair> myList = new ArrayList<NameValuePair>();
		myList.add(new BasicNameValuePair("userid", username));
		myList.add(new BasicNameValuePair("password", password));
		HttpPost httpRequest = new HttpPost(url);
		httpRequest.setEntity(new UrlEncodedFormEntity(myList, "UTF-8"));
		// ClientProtocolException is a subclass of IOException, so it is caught first and returned
		// as text instead of being rethrown.
		try {
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			} else {
				strResult = "Error Response: " + httpResponse.getStatusLine().toString();
			}
		} catch (ClientProtocolException e) {
			strResult = "Error Response: " + e.getMessage();
		} catch (IOException e) {
			e.getMessage().toString();
			e.printStackTrace();
			
			// Transport failures such as timeouts reach the caller as a new IOException with no
			// message, unlike protocol errors, which come back as text.
			throw new IOException();
		} catch (Exception e) {
			strResult = e.getMessage().toString();
			e.printStackTrace();
		}

		return strResult.trim();
	}

	/**
	 * Posts to url with an empty body and reads the response only to consume it; every failure is
	 * printed and swallowed, so the caller gets no result.
	 */
	public static void doReLogin(String url) {
		httpClient = getHttpClient();

		HttpPost httpRequest = new HttpPost(url);
		try {
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				EntityUtils.toString(httpResponse.getEntity());
			} else {
				String strResult = "Error Response: " + httpResponse.getStatusLine().toString();
			}
		} catch (ClientProtocolException e) {
			e.getMessage().toString();
			e.printStackTrace();
		} catch (IOException e) {
			e.getMessage().toString();
			e.printStackTrace();
		} catch (Exception e) {
			e.getMessage().toString();
			e.printStackTrace();
		}
	}
	
	public static void doReLoginPost(String url, String username, String password){
		httpClient = getHttpClient();
		
		List<NameValuePair> myList = new ArrayList<NameValuePair>();
		myList.add(new BasicNameValuePair("userid",username));
		myList.add(new BasicNameValuePair("password",password));
		
		DefaultHttpClient httpCilent = new DefaultHttpClient(httpParams);
		HttpPost httppost = new HttpPost(url);
		ResponseHandler<String> responseHandler = new BasicResponseHandler();
		
		try {
			// Without a charset argument, the form is encoded with the library's default charset,
			// unlike doLogin, which uses UTF-8.
			httppost.setEntity(new UrlEncodedFormEntity(myList));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		try {
			// The request runs on a second client built from the same parameters, and the outcome
			// is only printed to standard output.
			HttpResponse httpResponse = httpCilent.execute(httppost);
			String endResult = "";
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				endResult= EntityUtils.toString(httpResponse.getEntity());
			}else{
				endResult = "Error Response: " + httpResponse.getStatusLine().toString();
			}
			System.out.println("endResult======="+endResult);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
