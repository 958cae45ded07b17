/*
 * Shows a paged dialog: the text is split into pages at backslashes, and a page may start with a
 * header that chooses a portrait, its side and a scene image. setStr stores the text and resets
 * paging, and the first later call to action only splits it. Each later action call draws the
 * scene with a widening reveal, then the portrait, then the text typed out two characters per
 * frame. nextText first completes the typing, then advances the page, and closes the dialog after
 * the last page. It does nothing while canSkip is false.
 */
package net.rennovel.doraemon.j2me;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;
import net.tordavel.android.game.utils.GraphicsUtils;

class DialogForm {
    int width ;
    int height ;
    Sprite sprite ;
    int imageId ;
    int spriteId ;
    int sceneId ;
    int colorText ;
    Image image ;
    Image scene ;
    int dx ;
    int dy ;
    String str ;
    String [] subStr ;
    private boolean isForm ;
    boolean isDialog ;
    int borderColor ;
    int fillColor ;
    int curId ;
    int beginId ;
    int curStrId ;
    boolean fullText ;
    int spriteSide ;
    int widthImage ;
    boolean divided ;
    boolean canSkip ;
    boolean warning ;
    /**
     * These are the dimensions given to the constructor; the width centres the scene image
     * horizontally.
     */
    int getWidth ;
    int getHeight ;

    public DialogForm( int getWidth , int getHeight ) {
        this.getWidth = getWidth ;
        this.getHeight = getHeight ;
    }

    private void setSprite( Image image , int width , int height , int frame ) {
        // One Sprite is reused across portraits, swapping its image and frame size instead of
        // creating a new one.
        if ( sprite == null ) {
            sprite = new Sprite( image , width , height ) ;
        } else {
            sprite.setImage( image , width , height ) ;
        }
        sprite.setFrame( frame ) ;
    }

    private void setImage( int imageId , int spriteSide ) {
        this.spriteSide = spriteSide ;
        // The sheet is reloaded only when the id changes. Each id range selects a sheet, and the
        // frame is the offset from the range's base: id 12 gives frame 2 of the 39x41 sheet. Ids
        // outside every range clear the portrait.
        if ( this.imageId != imageId ) {
            this.imageId = imageId ;
            if ( imageId >= 10 && imageId <= 15 ) {
                image = Image.createImage( "net/rennovel/doraemon/j2me/Scene/doremon.png" ) ;
                setSprite( image , 39 , 41 , imageId - 10 ) ;
            } else if ( imageId >= 20 && imageId <= 23 ) {
                image = Image.createImage( "net/rennovel/doraemon/j2me/Scene/nobita.png" ) ;
                setSprite( image , 37 , 48 , imageId - 20 ) ;
            } else if ( imageId >= 30 && imageId <= 34 ) {
                image = Image.createImage( "net/rennovel/doraemon/j2me/Scene/xeko.png" ) ;
                setSprite( image , 44 , 54 , imageId - 30 ) ;
            } else if ( imageId >= 40 && imageId <= 43 ) {
                image = Image.createImage( "net/rennovel/doraemon/j2me/Scene/xuka.png" ) ;
                setSprite( image , 41 , 49 , imageId - 40 ) ;
            } else if ( imageId >= 50 && imageId <= 53 ) {
                image = Image.createImage( "net/rennovel/doraemon/j2me/Scene/chaien.png" ) ;
                setSprite( image , 56 , 54 , imageId - 50 ) ;
            } else if ( imageId == 60 ) {
                image = Image.createImage( "net/rennovel/doraemon/j2me/Scene/boss.png" ) ;
                setSprite( image , 67 , 60 , imageId - 60 ) ;
            } else if ( imageId == 70 || imageId == 71 ) {
                image = Image.createImage( "net/rennovel/doraemon/j2me/Scene/pisu.png" ) ;
                setSprite( image , 33 , 52 , imageId - 70 ) ;
            } else {
                sprite = null ;
            }
        }
    }

    private String nameScene( int id ) {
        return "net/rennovel/doraemon/j2me/Scene/scene" + id + ".png" ;
    }

    private void setScene( int sceneId ) {
        // Scene 0 clears any scene and lets the page be skipped at once. A new nonzero id loads
        // scene<id>.png and locks skipping until its reveal finishes. Repeating the current id
        // changes nothing.
        if ( sceneId == 0 ) {
            if ( scene != null ) {
                scene = null ;
                this.sceneId = 0 ;
            }
            canSkip = true ;
            return ;
        }
        if ( this.sceneId != sceneId ) {
            canSkip = false ;
            widthImage = 0 ;
            this.sceneId = sceneId ;
            scene = Image.createImage( nameScene( sceneId ) ) ;
        }
    }

    /**
     * Draws a 2-px borderColor border around a fillColor fill.
     */
    public void setDialog( Graphics g , int dx , int dy , int width , int height ) {
        g.setColor( borderColor ) ;
        g.fillRect( dx , dy , width , height ) ;
        g.setColor( fillColor ) ;
        g.fillRect( dx + 2 , dy + 2 , width - 4 , height - 4 ) ;
    }

    /**
     * Resets all paging, typing and reveal state, so a new text always starts unsplit at page 0.
     * action must run once to split it before anything is drawn.
     */
    public void setStr( String str , int dx , int dy , int borderColor , int fillColor , int colorText , boolean isForm , int width , int height ) {
        this.str = str ;
        this.dx = dx ;
        this.dy = dy ;
        isDialog = true ;
        this.borderColor = borderColor ;
        this.fillColor = fillColor ;
        curId = 0 ;
        this.isForm = isForm ;
        fullText = false ;
        divided = false ;
        canSkip = false ;
        widthImage = 0 ;
        curStrId = 0 ;
        this.colorText = colorText ;
        this.width = width ;
        this.height = height ;
    }

    public void subString() {
        // Counts one page, plus one per backslash that is not at index 0. A leading backslash
        // therefore does not create an empty first page.
        int subStrLen = 1 ;
        for ( int i = 0 ; i < str.length() ; i++ ) {
            if ( str.charAt( i ) == '\\' && i != 0 ) {
                subStrLen++ ;
            }
        }
        subStr = new String[subStrLen] ;
        if ( subStrLen == 1 ) {
            subStr[0] = str ;
            return ;
        }
        String [] subString = new String[subStrLen] ;
        int strBegin = 0 ;
        int k = 0 ;
        // Each page keeps its own leading backslash, so a text with two headers yields two pages
        // that both start with a backslash. action reads that backslash as a header.
        for ( int i = 0 ; i < str.length() ; i++ ) {
            if ( str.charAt( i ) == '\\' && i != 0 ) {
                subString[k] = str.substring( strBegin , i ) ;
                k++ ;
                strBegin = i ;
            }
        }
        subString[subStrLen - 1] = str.substring( strBegin , str.length() ) ;
        System.arraycopy( subString , 0 , subStr , 0 , subStrLen ) ;
    }

    public void drawSubString( Graphics g , int index , int dx , int dy , int width , int height ) {
        if ( isForm ) {
            // The box height estimates the line count as the whole text's pixel width times 15
            // divided by the box width, then adds 15. A 480-pixel text in a 240-wide box gives 45,
            // capped at height.
            int heightDialog = ( ( DoreGhostActivity.gameFont.getTextBounds( str ).width() * 15 ) / width ) + 15 ;
            heightDialog = Math.min( height , heightDialog ) ;
            setDialog( g , dx - 10 , dy - 2 , width + 20 , heightDialog + 10 ) ;
        }
        if ( g.getFont() == null || g.getFont() != DoreGhostActivity.gameFont ) {
            g.setFont( DoreGhostActivity.gameFont ) ;
        }
        // Typing reveals two more characters from beginId each frame. Once curId reaches the last
        // character, fullText is set and the whole page is drawn from then on.
        if ( curId < subStr[index].length() - 1 ) {
            curId += 2 ;
            GraphicsUtils.drawString(
                    g , subStr[index] , beginId , subStr[index].length() , beginId , curId , ( byte ) 0 , false , true , colorText , dx , dy , width ,
                    height ) ;
        } else {
            fullText = true ;
        }
        if ( fullText ) {
            curId = subStr[index].length() ;
            GraphicsUtils.drawString(
                    g , subStr[index] , beginId , subStr[index].length() , beginId , curId , ( byte ) 0 , false , true , colorText , dx , dy , width ,
                    height ) ;
        }
    }

    public void nextText() {
        if ( canSkip ) {
            // The first press finishes the typing, and the next one advances to the next page and
            // restarts typing. A press on the last fully shown page closes the dialog.
            if ( !fullText ) {
                fullText = true ;
                return ;
            }
            if ( curStrId < subStr.length - 1 ) {
                curStrId++ ;
                curId = 0 ;
                fullText = false ;
                return ;
            }
            isDialog = false ;
        }
    }

    public void action( Graphics g ) {
        if ( isDialog ) {
            // The first frame after setStr only splits the text and draws nothing.
            if ( !divided ) {
                divided = true ;
                subString() ;
                return ;
            }
            // A header page holds a backslash, a space, two digits of portrait id, one digit of
            // side and two characters of scene id. For example, a backslash, a space and 0000 give
            // portrait 0, side 0 and scene 0.
            if ( subStr[curStrId].charAt( 0 ) == '\\' ) {
                int pageImageId = Integer.parseInt( subStr[curStrId].substring( 2 , 4 ) ) ;
                int pageSide = Integer.parseInt( subStr[curStrId].substring( 4 , 5 ) ) ;
                int pageSceneId = Integer.parseInt( subStr[curStrId].substring( 5 , 7 ).trim() ) ;
                setImage( pageImageId , pageSide ) ;
                setScene( pageSceneId ) ;
                // beginId skips the header, so only the text after it is typed. For the header
                // above, typing starts at index 7.
                if ( pageSide < 10 ) {
                    beginId = 7 ;
                } else {
                    beginId = 8 ;
                }
            } else {
                beginId = 0 ;
                // A page without a header keeps the current portrait and scene. It becomes
                // skippable at once only if no scene is shown.
                if ( scene == null ) {
                    canSkip = true ;
                }
            }
            if ( scene != null ) {
                int x = ( getWidth - scene.getWidth() ) / 2 ;
                // The scene is centred horizontally and placed halfway into the space above the
                // dialog top dy, then moved down by 15 pixels.
                int y = ( dy - scene.getHeight() + 30 ) / 2 ;
                // The reveal opens outward from the centre by 5 pixels per side each frame, and it
                // returns early so the portrait and text wait. A 100-pixel-wide scene takes 10
                // frames. After that the full image is drawn and skipping is allowed.
                if ( widthImage <= ( scene.getWidth() / 2 ) - 5 ) {
                    widthImage += 5 ;
                    g.drawRegion( scene , scene.getWidth() / 2 , 0 , widthImage , scene.getHeight() , Sprite.TRANS_NONE , x + scene.getWidth() / 2 , y , 20 ) ;
                    g.drawRegion( scene , ( scene.getWidth() / 2 ) - widthImage , 0 , widthImage , scene.getHeight() , Sprite.TRANS_NONE , ( scene.getWidth() / 2 ) + x -
                            widthImage , y , 20 ) ;
                    return ;
                }
                canSkip = true ;
                g.drawImage( scene , x , y , 20 ) ;
            }
            if ( sprite != null ) {
                // Side 0 puts the portrait unmirrored at the box's left edge and side 1 puts it
                // mirrored at the right edge, both standing on the box top. Any other side keeps
                // the last position.
                if ( spriteSide == 0 ) {
                    sprite.setTransform( Sprite.TRANS_NONE ) ;
                    sprite.setPosition( dx , dy - sprite.getHeight() ) ;
                } else if ( spriteSide == 1 ) {
                    sprite.setTransform( Sprite.TRANS_MIRROR ) ;
                    sprite.setPosition( ( dx + width ) - 20 - sprite.getWidth() , dy - sprite.getHeight() ) ;
                }
                sprite.paint( g ) ;
            }
            drawSubString( g , curStrId , dx - 2 , dy , width , height ) ;
        }
    }
}
