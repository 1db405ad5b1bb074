/*
 * Read-only status pair: a status string and an integer code, with no setters.
 */
package cn.pririrex.www.entities;

public class CircleRequestInfo {
	private String status;
	private int statusCode;

	public String getStatus() {
		return status;
	}
	public int getStatusCode() {
		return statusCode;
	}
}
