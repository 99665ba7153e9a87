/*
 * Maps a protobuf Channel onto a CardMedalTable, using generic Channel and Stats fields to carry
 * medal data.
 */
package com.iflytek.news.business.operation;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.operation.model.CardMedalTable;
import com.iflytek.news.business.operation.model.MedalInfo;
import com.iflytek.news.business.proto.Channel;
import com.iflytek.news.business.proto.Stats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OperationDetailConverter {

	/**
	 * convert "channel" to "CardMedalTable"
	 * 
	 * @param channel
	 * @return CardMedalTable 
	 */
	public static CardMedalTable convert(Channel channel) {
		if (channel == null)
			return null;

		CardMedalTable cardMedalTable = new CardMedalTable();

		cardMedalTable.setLogo(channel.getTitle());
		List<Stats> statsList = channel.getItemsList();
		List<MedalInfo> medalList = null;
		// Each non-null Stats becomes one MedalInfo: id to serial, label to country, views to
		// gold, likes to silver, shares to bronze and comments to total. Example: three items with
		// one null give two medals. An empty item list leaves the medal list null rather than
		// empty.
		if (!IflyHelper.isEmptyCollection(statsList)) {
			medalList = new ArrayList<MedalInfo>();
			Iterator<Stats> iter = statsList.iterator();
			while (iter.hasNext()) {
				Stats item = iter.next();
				MedalInfo medalInfo = null;
				if (item == null) {
					medalInfo = null;
				} else {
					medalInfo = new MedalInfo();
					medalInfo.setSerial(item.getId());
					medalInfo.setCountryName(item.getLabel());
					medalInfo.setGoldNum(item.getViews());
					medalInfo.setSilverNum(item.getLikes());
					medalInfo.setBronzeNum(item.getShares());
					medalInfo.setTotalNum(item.getComments());
				}
				if (medalInfo != null) {
					medalList.add(medalInfo);
				}
			}
		}
		cardMedalTable.setMedalList(medalList);
		// The channel's total and summary fields supply the card's action and action URL.
		cardMedalTable.setAction(channel.getTotal());
		cardMedalTable.setActionUrl(channel.getSummary());

		return cardMedalTable;
	}
}
