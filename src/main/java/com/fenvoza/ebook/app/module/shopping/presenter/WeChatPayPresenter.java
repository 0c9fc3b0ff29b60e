/*
 * Declares a presenter class with no members and no contract it implements.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

public class WeChatPayPresenter {
}
