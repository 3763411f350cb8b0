/*
 * Plain holder for one category's data: a category id, a type name, a standalone image string and
 * five numbered groups of fields. Each group is an int id with name, cost, img and imgly strings;
 * only the first group also has a state. The fields are public, and each has a getter and a setter
 * that returns this, so values can be set in a chained call. Nothing is validated or converted, so
 * costs and images stay as the strings given.
 */
package com.jalvino.msfq.bean;

public class H1ShopItemBean {
	/**
	 * Public like every field, so direct access and the accessors below read and write the same
	 * value.
	 */
	public int categoryId;
	public String h1shoptypename;
	/**
	 * The only constructor takes all 29 values, so an unused group must still be given an id and
	 * four strings, which may be null.
	 */
	public int h1id;
	public String h1shop1name;
	/**
	 * The state field exists only for the first group; groups two to five have no matching field.
	 */
	public String h1shop1state;
	public String h1shop1cost;
	public String h1shop1img;
	public String h1shop1imgly;
	public int h2id;
	public String h1shop2name;
	public String h1shop2cost;
	public String h1shop2img;
	public String h1shop2imgly;
	public int h3id;
	public String h1shop3name;
	public String h1shop3cost;
	public String h1shop3img;
	public String h1shop3imgly;
	public int h4id;
	public String h1shop4name;
	public String h1shop4cost;
	public String h1shop4img;
	public String h1shop4imgly;
	public int h5id;
	public String h1shop5name;
	public String h1shop5cost;
	public String h1shop5img;
	public String h1shop5imgly;
	/**
	 * h1shopimg sits outside the five groups and is the last constructor argument.
	 */
	public String h1shopimg;

	/**
	 * Arguments run in field order: category id and type name, then each group's id, name, state
	 * (group one only), cost, img and imgly, then h1shopimg. Neighbouring String parameters can be
	 * swapped without the compiler noticing, since their types match.
	 */
	public H1ShopItemBean(int categoryId, String h1shoptypename, int h1id,
						  String h1shop1name, String h1shop1state, String h1shop1cost,
						  String h1shop1img, String h1shop1imgly, int h2id,
						  String h1shop2name, String h1shop2cost, String h1shop2img,
						  String h1shop2imgly, int h3id, String h1shop3name,
						  String h1shop3cost, String h1shop3img, String h1shop3imgly,
						  int h4id, String h1shop4name, String h1shop4cost,
						  String h1shop4img, String h1shop4imgly, int h5id,
						  String h1shop5name, String h1shop5cost, String h1shop5img,
						  String h1shop5imgly, String h1shopimg) {
		// Stores each argument as given; strings are kept as passed, with no trimming or parsing.
		this.categoryId = categoryId;
		this.h1shoptypename = h1shoptypename;
		this.h1id = h1id;
		this.h1shop1name = h1shop1name;
		this.h1shop1state = h1shop1state;
		this.h1shop1cost = h1shop1cost;
		this.h1shop1img = h1shop1img;
		this.h1shop1imgly = h1shop1imgly;
		this.h2id = h2id;
		this.h1shop2name = h1shop2name;
		this.h1shop2cost = h1shop2cost;
		this.h1shop2img = h1shop2img;
		this.h1shop2imgly = h1shop2imgly;
		this.h3id = h3id;
		this.h1shop3name = h1shop3name;
		this.h1shop3cost = h1shop3cost;
		this.h1shop3img = h1shop3img;
		this.h1shop3imgly = h1shop3imgly;
		this.h4id = h4id;
		this.h1shop4name = h1shop4name;
		this.h1shop4cost = h1shop4cost;
		this.h1shop4img = h1shop4img;
		this.h1shop4imgly = h1shop4imgly;
		this.h5id = h5id;
		this.h1shop5name = h1shop5name;
		this.h1shop5cost = h1shop5cost;
		this.h1shop5img = h1shop5img;
		this.h1shop5imgly = h1shop5imgly;
		this.h1shopimg = h1shopimg;
	}

	public int getCategoryId() {
		return categoryId;
	}

	/**
	 * Returns this so setters chain, as in bean.setCategoryId(3).setH1shoptypename(name).
	 */
	public H1ShopItemBean setCategoryId(int categoryId) {
		this.categoryId = categoryId;
		return this;
	}

	public String getH1shoptypename() {
		return h1shoptypename;
	}

	public H1ShopItemBean setH1shoptypename(String h1shoptypename) {
		this.h1shoptypename = h1shoptypename;
		return this;
	}

	public int getH1id() {
		return h1id;
	}

	public H1ShopItemBean setH1id(int h1id) {
		this.h1id = h1id;
		return this;
	}

	public String getH1shop1name() {
		return h1shop1name;
	}

	public H1ShopItemBean setH1shop1name(String h1shop1name) {
		this.h1shop1name = h1shop1name;
		return this;
	}

	/**
	 * Accessor for the first group's state; no other group has one.
	 */
	public String getH1shop1state() {
		return h1shop1state;
	}

	public H1ShopItemBean setH1shop1state(String h1shop1state) {
		this.h1shop1state = h1shop1state;
		return this;
	}

	public String getH1shop1cost() {
		return h1shop1cost;
	}

	public H1ShopItemBean setH1shop1cost(String h1shop1cost) {
		this.h1shop1cost = h1shop1cost;
		return this;
	}

	public String getH1shop1img() {
		return h1shop1img;
	}

	public H1ShopItemBean setH1shop1img(String h1shop1img) {
		this.h1shop1img = h1shop1img;
		return this;
	}

	public String getH1shop1imgly() {
		return h1shop1imgly;
	}

	public H1ShopItemBean setH1shop1imgly(String h1shop1imgly) {
		this.h1shop1imgly = h1shop1imgly;
		return this;
	}

	/**
	 * The second group's accessors start here; groups two to five each have id, name, cost, img
	 * and imgly, in that order.
	 */
	public int getH2id() {
		return h2id;
	}

	public H1ShopItemBean setH2id(int h2id) {
		this.h2id = h2id;
		return this;
	}

	public String getH1shop2name() {
		return h1shop2name;
	}

	public H1ShopItemBean setH1shop2name(String h1shop2name) {
		this.h1shop2name = h1shop2name;
		return this;
	}

	public String getH1shop2cost() {
		return h1shop2cost;
	}

	public H1ShopItemBean setH1shop2cost(String h1shop2cost) {
		this.h1shop2cost = h1shop2cost;
		return this;
	}

	public String getH1shop2img() {
		return h1shop2img;
	}

	public H1ShopItemBean setH1shop2img(String h1shop2img) {
		this.h1shop2img = h1shop2img;
		return this;
	}

	public String getH1shop2imgly() {
		return h1shop2imgly;
	}

	public H1ShopItemBean setH1shop2imgly(String h1shop2imgly) {
		this.h1shop2imgly = h1shop2imgly;
		return this;
	}

	public int getH3id() {
		return h3id;
	}

	public H1ShopItemBean setH3id(int h3id) {
		this.h3id = h3id;
		return this;
	}

	public String getH1shop3name() {
		return h1shop3name;
	}

	public H1ShopItemBean setH1shop3name(String h1shop3name) {
		this.h1shop3name = h1shop3name;
		return this;
	}

	public String getH1shop3cost() {
		return h1shop3cost;
	}

	public H1ShopItemBean setH1shop3cost(String h1shop3cost) {
		this.h1shop3cost = h1shop3cost;
		return this;
	}

	public String getH1shop3img() {
		return h1shop3img;
	}

	public H1ShopItemBean setH1shop3img(String h1shop3img) {
		this.h1shop3img = h1shop3img;
		return this;
	}

	public String getH1shop3imgly() {
		return h1shop3imgly;
	}

	public H1ShopItemBean setH1shop3imgly(String h1shop3imgly) {
		this.h1shop3imgly = h1shop3imgly;
		return this;
	}

	public int getH4id() {
		return h4id;
	}

	public H1ShopItemBean setH4id(int h4id) {
		this.h4id = h4id;
		return this;
	}

	public String getH1shop4name() {
		return h1shop4name;
	}

	public H1ShopItemBean setH1shop4name(String h1shop4name) {
		this.h1shop4name = h1shop4name;
		return this;
	}

	public String getH1shop4cost() {
		return h1shop4cost;
	}

	public H1ShopItemBean setH1shop4cost(String h1shop4cost) {
		this.h1shop4cost = h1shop4cost;
		return this;
	}

	public String getH1shop4img() {
		return h1shop4img;
	}

	public H1ShopItemBean setH1shop4img(String h1shop4img) {
		this.h1shop4img = h1shop4img;
		return this;
	}

	public String getH1shop4imgly() {
		return h1shop4imgly;
	}

	public H1ShopItemBean setH1shop4imgly(String h1shop4imgly) {
		this.h1shop4imgly = h1shop4imgly;
		return this;
	}

	/**
	 * Last numbered group; there is no sixth.
	 */
	public int getH5id() {
		return h5id;
	}

	public H1ShopItemBean setH5id(int h5id) {
		this.h5id = h5id;
		return this;
	}

	public String getH1shop5name() {
		return h1shop5name;
	}

	public H1ShopItemBean setH1shop5name(String h1shop5name) {
		this.h1shop5name = h1shop5name;
		return this;
	}

	public String getH1shop5cost() {
		return h1shop5cost;
	}

	public H1ShopItemBean setH1shop5cost(String h1shop5cost) {
		this.h1shop5cost = h1shop5cost;
		return this;
	}

	public String getH1shop5img() {
		return h1shop5img;
	}

	public H1ShopItemBean setH1shop5img(String h1shop5img) {
		this.h1shop5img = h1shop5img;
		return this;
	}

	public String getH1shop5imgly() {
		return h1shop5imgly;
	}

	public H1ShopItemBean setH1shop5imgly(String h1shop5imgly) {
		this.h1shop5imgly = h1shop5imgly;
		return this;
	}

	/**
	 * Accessors for the standalone image string close the class.
	 */
	public String getH1shopimg() {
		return h1shopimg;
	}

	/**
	 * Like the other setters, returns this and accepts null.
	 */
	public H1ShopItemBean setH1shopimg(String h1shopimg) {
		this.h1shopimg = h1shopimg;
		return this;
	}

}
