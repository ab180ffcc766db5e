/*
 * Handles the reply to a collect request for one car shown in a list. On a non-null reply with
 * status 200, it sets isCollection to the requested state on every list item whose carId matches
 * and redraws the list. Both onSuccess overloads dismiss the shared loading dialog.
 */
package com.xp.taocheyizhan.ui.fragment.info;

import com.lzy.okgo.model.Response;
import lib.base.core.ui.dialog.LoadingDialog;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class CarCollectCallback extends ResponseCallback<ResponceBean> {
 final CarsLobbyListFragment.ItemImageClickListener listener;
 final long carId;
 /**
  * Copied as is into isCollection on each matching item.
  */
 final int collectState;

 CarCollectCallback(CarsLobbyListFragment.ItemImageClickListener listener, long carId, int collectState) {
  this.listener = listener;
  this.carId = carId;
  this.collectState = collectState;
 }

 @Override
 public void onSuccess(@Nullable ResponceBean response) {
  LoadingDialog.getInstance().dismiss();
  // A null reply, another status or a missing adapter leaves the items untouched and skips the
  // redraw.
  if (response != null && response.status == 200 && listener.getListAdapter() != null) {
   List items = listener.getListAdapter().data;
   if (items != null) {
    // The car is found by its id, as the list may have been refreshed or shortened meanwhile.
    for (Object item : items) {
     CarListItemEntity entity = item instanceof CarListItemEntity ? (CarListItemEntity)item : null;
     if (entity != null && entity.carId == carId) {
      entity.isCollection = collectState;
     }
    }
   }

   // The redraw runs even when the data list is null or no item matched.
   listener.getListAdapter().notifyDataSetChanged();
  }

 }

 @Override
 @NotNull
 public Class<ResponceBean> getResponseClass() {
  return ResponceBean.class;
 }

 @Override
 public void onSuccess(@NotNull Response<String> response) {
  super.onSuccess(response);
  // Dismissal follows the parent's handling of the raw string reply.
  LoadingDialog.getInstance().dismiss();
 }
}
