package com.belsanex.cn.ganga.helper;

/** A signed-in player: the app id, the channel's name, the channel's user id and its token. */
public final class SFOnlineUser {
	private final String productCode;
	private final String channelId;
	private final String channelUserId;
	private final String token;

	/**
	 * All four arguments are Strings, so a swap still compiles. LehihiLoginCallback passes the app
	 * id, "lehihisy", the SDK's username and the token, in that order.
	 */
	public SFOnlineUser(String productCode, String channelId, String channelUserId, String token) {
		this.productCode = productCode;
		this.channelId = channelId;
		this.channelUserId = channelUserId;
		this.token = token;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getToken() {
		return token;
	}
}
