/*
 * Sends one HTTP GET or POST through HttpURLConnection and returns the decoded response body. The
 * get and post overloads fill an HttpRequest with defaults and hand it to fire. fire builds the
 * query string with toQueryString, puts it in the URL for GET or in the body for POST, applies
 * timeouts and headers, and requires status 200. It then reads the whole body into memory and
 * decodes it. A charset named in the server's Content-Type wins over the request's
 * responseEncoding, which in turn falls back to GBK; the convenience overloads keep only the text
 * of the HttpResponse.
 */
package org.velvania.common.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Http请求工具类
 */
public class HttpUtil {
	
	/**
	 * Used only by the get/post overloads; an HttpRequest built by hand and passed straight to
	 * fire keeps its own field defaults instead (30000 ms read, 1000 ms connect).
	 */
	public static final int DEFAULT_READ_TIMEOUT = 10000;
	public static final int DEFAULT_CONNECT_TIMEOUT = 1000;
	
	/**
	 * Last-resort charset in fire, used only when the Content-Type has no charset and the
	 * request's responseEncoding is null.
	 */
	public static final String DEFAULT_RETURN_ENCODING = "GBK";
	
	
	public static enum HttpMethod{
		POST, GET
	}
	
	/**
	 * Mutable request description read by fire. Each new instance already holds Connection: Close
	 * and a browser User-Agent in headerMap. setHeaderMap replaces those defaults, and a null map
	 * sends no extra headers.
	 */
	public static class HttpRequest{
		private String url;
		private HttpMethod method = HttpMethod.GET;
		private Map<String, String> paramMap;
		private Map<String, String> headerMap = null;		
		private String paramEncoding = "GBK";
		private String responseEncoding = "GBK";
		private int readTimeoutMS = 30000;
		private int connectTimeoutMS = 1000;
		
		
		public HttpRequest(){
			headerMap = new HashMap<String, String>();
			headerMap.put("Connection", "Close");
			headerMap.put("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.13) Gecko/20101203 Firefox/3.6.13");
		}


		public void setParamMap(Map<String, String> paramMap) {
			this.paramMap = paramMap;
		}

		public Map<String, String> getParamMap() {
			return paramMap;
		}

		public String getParamEncoding() {
			return paramEncoding;
		}

		public void setParamEncoding(String paramEncoding) {
			this.paramEncoding = paramEncoding;
		}

		public HttpMethod getMethod() {
			return method;
		}

		public void setMethod(HttpMethod method) {
			this.method = method;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getResponseEncoding() {
			return responseEncoding;
		}

		public void setResponseEncoding(String responseEncoding) {
			this.responseEncoding = responseEncoding;
		}

		public int getReadTimeoutMS() {
			return readTimeoutMS;
		}

		public void setReadTimeoutMS(int readTimeoutMS) {
			this.readTimeoutMS = readTimeoutMS;
		}

		public int getConnectTimeoutMS() {
			return connectTimeoutMS;
		}

		public void setConnectTimeoutMS(int connectTimeoutMS) {
			this.connectTimeoutMS = connectTimeoutMS;
		}

		public Map<String, String> getHeaderMap() {
			return headerMap;
		}

		public void setHeaderMap(Map<String, String> headerMap) {
			this.headerMap = headerMap;
		}
	}
	
	/**
	 * Immutable result of fire: the header map from HttpURLConnection.getHeaderFields and the body
	 * decoded as text.
	 */
	public static class HttpResponse{
		private Map<String, List<String>> headerFields;
		private String responseTxt;
		
		public HttpResponse(Map<String, List<String>> headerFields, String responseTxt){
			this.headerFields = headerFields;
			this.responseTxt = responseTxt;
		}

		public Map<String, List<String>> getHeaderMap() {
			return headerFields;
		}

		public String getResponseTxt() {
			return responseTxt;
		}
	}
	
	public static String get(String url) throws Exception{
		return get(url, null);
	}
	
	/**
	 * A null responseEncoding, as the one-argument get passes, overrides the GBK field default
	 * with null, so fire uses the server charset or else DEFAULT_RETURN_ENCODING.
	 */
	public static String get(String url, String responseEncoding) throws Exception{
		return get(url, responseEncoding, DEFAULT_READ_TIMEOUT, DEFAULT_CONNECT_TIMEOUT);
	}
	
	public static String get(String url, String responseEncoding, int readTimeoutMS, int connectTimeoutMS) throws Exception{
		HttpRequest req = new HttpRequest();
		req.setMethod(HttpMethod.GET);
		req.setUrl(url);
		req.setReadTimeoutMS(readTimeoutMS);
		req.setConnectTimeoutMS(connectTimeoutMS);
		req.setResponseEncoding(responseEncoding);
		HttpResponse resp = fire(req);
		return resp.getResponseTxt();
	}
	
	public static String post(String url, Map<String, String> paramMap, String paramEncoding) throws Exception{
		return post(url, paramMap, paramEncoding, DEFAULT_READ_TIMEOUT, DEFAULT_CONNECT_TIMEOUT);
	}
	
	public static String post(String url, Map<String, String> paramMap, String paramEncoding, int readTimeoutMS, int connectTimeoutMS) throws Exception{
		HttpRequest req = new HttpRequest();
		req.setMethod(HttpMethod.POST);
		req.setUrl(url);
		req.setParamMap(paramMap);
		req.setParamEncoding(paramEncoding);
		req.setReadTimeoutMS(readTimeoutMS);
		req.setConnectTimeoutMS(connectTimeoutMS);
		// The parameter charset also becomes the response charset, and applies only if the
		// server's Content-Type names none.
		req.setResponseEncoding(paramEncoding);
		HttpResponse resp = fire(req);
		return resp.getResponseTxt();
	}
	
	/**
	 * URL-encodes each key and value in the given charset and joins the pairs with "&" in the
	 * map's iteration order. A null key or value leaves that side empty, e.g. {a=null} gives "a=".
	 * A null or empty map gives "" without touching the charset; otherwise an unknown charset name
	 * throws UnsupportedEncodingException.
	 */
	public static String toQueryString(Map<String, String> paramMap, String encoding) throws UnsupportedEncodingException {
		if(paramMap != null && paramMap.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for(String key:paramMap.keySet()) {
				String val = paramMap.get(key);
				// The separator goes before every pair except the first.
				if(sb.length() > 0)
					sb.append("&");
				if(key != null)
					sb.append(URLEncoder.encode(key, encoding));
				sb.append("=");
				if(val != null)
					sb.append(URLEncoder.encode(val, encoding));
			}
			return sb.toString();
		}else {
			return "";
		}
	}
	
	/**
	 * 发送http请求，并将头信息注入到请求中
	 * @param request 请求信息，url不可为null，可包含参数字符串
	 * @return 响应头及响应内容
	 * @throws Exception
	 */
	public static HttpResponse fire(HttpRequest request) throws Exception {
		
		HttpURLConnection conn = null;
		OutputStream os = null;
		InputStream is = null;
		try{
			/**
			 * 是否POST方式
			 */
			boolean isPost = (request.getMethod() == HttpMethod.POST);
			String urlstr = request.getUrl();
			// Built for both methods: it becomes the POST body or is merged into the GET URL.
			String paramStr = toQueryString(request.getParamMap(), request.getParamEncoding());
			
			if(!isPost) {
				// 将参数合并到url传递
				int paramsIndex = urlstr.indexOf("?");
				if(paramsIndex == -1) {
					urlstr = urlstr + "?" + paramStr;
				}else {
					String originParamStr = urlstr.substring(paramsIndex + 1);
					urlstr = urlstr.substring(0, paramsIndex + 1) + paramStr + (originParamStr.length()>0?"&":"") + originParamStr;
				}
			}
			
			// A malformed URL throws MalformedURLException out of fire before any connection is
			// opened.
			URL url = new URL(urlstr);
			
			//请求头必须参数
			String contentType="application/x-www-form-urlencoded";
			//必须获取连接
			conn = (HttpURLConnection)url.openConnection();
			
			//请求的超时时间
			conn.setReadTimeout(request.getReadTimeoutMS());
			conn.setConnectTimeout(request.getConnectTimeoutMS());
			
			//设置请求方式
			conn.setRequestMethod(request.getMethod().name());   
			conn.setDoInput(true);    //允许输入
			conn.setUseCaches(false);    //不使用缓存
			
			// Output mode and body headers must be set before connect(); Content-Length is taken
			// from paramStr.length().
			if(isPost){
				//请求头
				conn.setRequestProperty("Content-Length", paramStr.length()+"");
				//设置输出，默认是false
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",contentType);
			}
			
			// Applied after the POST headers, so a headerMap entry named Content-Type or
			// Content-Length replaces the values set above.
			if(request.getHeaderMap() != null){
				for(String headerName:request.getHeaderMap().keySet()){
					conn.setRequestProperty(headerName, request.getHeaderMap().get(headerName));
				}
			}
			
			conn.connect();				//连接
			// An empty POST body is never written, though the connection still carries the POST
			// headers.
			if(isPost && paramStr.length() > 0){
				System.out.println("|> paramStr: " + paramStr);
				os = conn.getOutputStream();		//输出流
				// getBytes() with no argument encodes in the platform default charset.
				os.write(paramStr.getBytes());    //写参数数据
				os.flush();						//刷新数据
			}
			
			// Any status other than 200, including other 2xx codes, throws a RuntimeException
			// before the body is read; the finally block still releases the connection.
			int resultCode = conn.getResponseCode();
			if(resultCode == HttpURLConnection.HTTP_OK) {
				// 返回码是200
			}else{
				// 返回码不是200
				throw new RuntimeException("|> Http response code=" + resultCode);
			}
			is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();   //ByteArrayOutputStream可以捕获内存缓冲区的数据，转换成字节数组
			int len = -1;   //每次读取到的数据的长度
			byte[] buf = new byte[10240];   //缓冲器，大小自己定
			// Copies the stream in chunks of up to 10240 bytes until end of stream, so the whole
			// body is held in memory.
			while( (len=is.read(buf))!= -1){   //循环从输入流读取数据
				baos.write(buf, 0, len);			
			}
			String encoding = request.getResponseEncoding();
			String contentType2 = conn.getContentType();
			String encoding2 = null;
			if(contentType2 != null) {
				// The search is case-insensitive and takes everything after "charset=" to the end
				// of the header, e.g. "text/html; charset=UTF-8" gives "UTF-8".
				int encPos = contentType2.toLowerCase().indexOf("charset=");
				if(encPos != -1) {
					encoding2 = contentType2.substring(encPos + "charset=".length());
				}
			}
			if(encoding2 != null) {
				encoding = encoding2;
			}
			if(encoding == null) {
				encoding = DEFAULT_RETURN_ENCODING;
			}
			
			// A charset name that Java does not support makes this String constructor throw
			// UnsupportedEncodingException.
			return new HttpResponse(conn.getHeaderFields(), new String(baos.toByteArray(), encoding));
		}finally{
			// Cleanup errors are printed and swallowed, so they never replace an exception thrown
			// from the try block.
			try{
				if(os != null){
					os.close();			//关闭输出流
				}
				if(is != null){
					is.close();			//关闭输入流
				}
				if(conn != null){
					conn.disconnect();	//关闭连接
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Demo entry point: posts three empty parameters with UTF-8 to a fixed endpoint and prints the
	 * reply or the stack trace.
	 */
	public static void main(String[] args) throws Exception{
		try{
			HttpRequest httpReq = new HttpRequest();
			httpReq.setUrl("http://127.0.0.1:9090/gateway/gateway.do");
			httpReq.setMethod(HttpMethod.POST);
			
			Map<String, String> headers = httpReq.getHeaderMap();
			headers.put("service", "query_timestamp");
			headers.put("charset", "GBK");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("sign","");
			params.put("mhtCode","");
			params.put("context","");
			
			String encoding = "UTF-8";
			
			String url = "http://203.0.113.10:8555/pay-api/api/pay";
			// This call uses the default timeouts, and UTF-8 both for encoding the parameters and
			// as the response fallback charset.
			String str = post(url, params, encoding);
			System.out.println(str);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
