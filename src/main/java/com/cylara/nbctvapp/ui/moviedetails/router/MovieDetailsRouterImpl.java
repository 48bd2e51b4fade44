/*
 * Supplies the movie-details router by inheriting all behaviour from the base router.
 */
package com.cylara.nbctvapp.ui.moviedetails.router;

import com.cylara.commonui.components.base.router.BaseRouter;

public class MovieDetailsRouterImpl extends BaseRouter implements MovieDetailsRouter {
}
