/*
 * Bundles bind-card promotion results: a running total, a per-category breakdown as VIPCard
 * entries and a SpreadBindCard page of individual records. The three parts are set independently,
 * so bindCardCount is not computed from either list, and the setters return this.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class SpreadBindCardsRecording{
	
	private int bindCardCount;//累计绑卡数量
	private List<VIPCard> cardCategoryList;//累计绑卡分类统计结果列表
	/**
	 * Holds its own pageNo, totalCounts and haveNextPage, so paging is read through getPages().
	 */
	private SpreadBindCard pages;//推广绑卡记录分页列表
	public int getBindCardCount() {
		return bindCardCount;
	}
	public SpreadBindCardsRecording setBindCardCount(int bindCardCount) {
		this.bindCardCount = bindCardCount;
		return this;
	}
	public List<VIPCard> getCardCategoryList() {
		return cardCategoryList;
	}
	public SpreadBindCardsRecording setCardCategoryList(
			List<VIPCard> cardCategoryList) {
		this.cardCategoryList = cardCategoryList;
		return this;
	}
	public SpreadBindCard getPages() {
		return pages;
	}
	public SpreadBindCardsRecording setPages(SpreadBindCard pages) {
		this.pages = pages;
		return this;
	}
	
	
}
