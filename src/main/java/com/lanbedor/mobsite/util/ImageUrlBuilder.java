/*
 * Builds an image URL from a target type and an id. The id's MD5 digest becomes 32 upper-case hex
 * characters, and hashNibble reduces its first two and its last two characters to two-digit
 * directory numbers. These numbers, the type's label and the id form the path on one of ten host
 * names picked at random.
 */
package com.lanbedor.mobsite.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 根据商品ID生成商品图片链接
 * 
 */
public final class ImageUrlBuilder {

	/**
	 * Parses two hex digits (0 to 255), scrambles them with shifts, adds and xors that wrap on
	 * overflow, and keeps the low four bits, so the result is always 0 to 15; "00" gives 0.
	 */
	private static int hashNibble(String hashed) {
		int hashedV = Integer.valueOf(hashed, 16).intValue();
		hashedV += (~(hashedV << 9));
		hashedV ^= (hashedV >>> 14);
		hashedV += (hashedV << 4);
		hashedV ^= (hashedV >>> 10);
		return (hashedV) & 15;
	}

	public static String buildUrl(final TargetType targetType, final String id)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		/** 转化成MD5 **/
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(id.getBytes("utf-8"));
		byte[] digested = md.digest();
		/** 计算MD5结果 **/
		final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char hexChars[] = new char[16 * 2];
		int k = 0;
		for (int i = 0; i < 16; i++) {
			byte digestByte = digested[i];
			// The byte widens to a sign-extended int, so masking after the unsigned shift is what
			// keeps only the high nibble: 0xAB is -85, and -85 >>> 4 & 0xf is 10, written A.
			hexChars[k++] = hexDigits[digestByte >>> 4 & 0xf];
			hexChars[k++] = hexDigits[digestByte & 0xf];
		}
		final String md5str = new String(hexChars);
		/** 获取改变路径的阶梯位置必须的前两位和后两位 **/
		final String md5strStart2 = md5str.substring(0, 2);
		final String md5strEnd2 = md5str.substring(md5str.length() - 2,
				md5str.length());
		final int md5strStart2HashedV = hashNibble(md5strStart2);
		final int md5strEnd2HashedV = hashNibble(md5strEnd2);
		// Pads to two digits, so 7 becomes "07" and 12 stays "12".
		final String md5strStart2HashedVStr = md5strStart2HashedV < 10 ? "0"
				+ md5strStart2HashedV : String.valueOf(md5strStart2HashedV);
		final String md5strEnd2HashedVStr = md5strEnd2HashedV < 10 ? "0"
				+ md5strEnd2HashedV : String.valueOf(md5strEnd2HashedV);
		/** 拼合链接 **/
		final String imageTypeCode = TargetType.labelForCode(targetType.code);
		final StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("http://");
		// The host index is a random 0 to 9, so the same id can yield different URLs.
		urlBuilder.append("img" + ((int) Math.floor(Math.random() * 10)));
		urlBuilder.append(".images.example/images2w/");
		urlBuilder.append("code").append("/").append(imageTypeCode)
				.append("/").append(md5strStart2HashedVStr).append("/")
				.append(md5strEnd2HashedVStr).append("/").append(id)
				.append(".jpg");
		return urlBuilder.toString();
	}
}
