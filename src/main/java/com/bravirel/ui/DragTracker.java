/*
 * Moves a group of windows together and snaps them to screen edges and to each other while the
 * user drags one of them with the mouse. Enabling registers a global AWT event listener and
 * attaches mouse and window listeners to each visible window whose class matches one of the sticky
 * classes. A press on a tracked window records the pointer in screen coordinates and collects the
 * windows attached to it. beginDrag then stores each window's offset from the pointer and gathers
 * obstacles, which are screen rectangles and the other tracked windows. Each drag event places the
 * windows at pointer plus offset in targetBounds, shifts those rectangles by the best snap found
 * against the obstacles, and then moves the real windows; many steps are guarded by
 * FlatToolBar.switchOn, and these comments follow the path taken when it is false.
 */
package com.bravirel.ui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.Timer;

public class DragTracker {
  /**
   * The pressed window plus every window collected as attached to it, which is the group that
   * moves together during a drag, kept in insertion order.
   */
  private final Set movingWindows = new LinkedHashSet();
  /**
   * Maps each window to the Rectangle where it should go for the current pointer position;
   * snapping shifts these rectangles before applyBounds copies them to the windows.
   */
  private final Map targetBounds = new LinkedHashMap();
  /**
   * Maps each window to its position minus the drag origin, fixed once in beginDrag so each drag
   * event only has to add the pointer position.
   */
  private final Map offsets = new LinkedHashMap();
  /**
   * One-shot timer, 150 ms by default, started on a press that collected more than one window;
   * while it runs, moveWindows only records the pointer.
   */
  private final Timer snapTimer;
  /**
   * Windows that currently carry this tracker's mouse and window listeners; also the pool that
   * collectAttached and beginDrag search.
   */
  private final Set trackedWindows = new LinkedHashSet();
  /**
   * Mixed set of Rectangle objects for screen areas and Window objects; findSnap reads a window's
   * bounds at search time and uses a rectangle as stored.
   */
  private final Set obstacles = new LinkedHashSet();
  /**
   * Window classes whose instances, subclasses included, get tracked.
   */
  private final Class[] stickyClasses;
  private boolean enabled;
  /**
   * Largest edge or corner distance in pixels that still snaps; collectAttached also groups
   * nothing when it is zero.
   */
  private int snapDistance = 10;
  private int maxDistance = 100;
  /**
   * True from beginDrag until clearState; while false, moveWindows ignores drag events.
   */
  private boolean moving = false;
  /**
   * Last pointer position seen by moveWindows, used to skip repeated events at the same point;
   * null after clearState.
   */
  private Point lastPoint;
  private Point pressPoint;
  private Window dragSource;
  private final MouseHandler mouseHandler = new MouseHandler(this, null);
  private final WindowCloseHandler windowCloseHandler = new WindowCloseHandler(this, null);
  private final GlobalEventListener globalListener = new GlobalEventListener(this, null);

  /**
   * Adds the event's component-relative position to the source's screen location; a source at
   * (400,300) with an event at (15,20) gives (415,320).
   */
  private static Point toScreenPoint(MouseEvent event) {
    Point point = ((Component)event.getSource()).getLocationOnScreen();
    point.x += event.getX();
    point.y += event.getY();
    return point;
  }

  /**
   * Collects the frames and, recursively, the windows each one owns; the LinkedHashSet drops a
   * window reached twice and keeps discovery order.
   */
  private static Set getAllWindows() {
    LinkedHashSet windows = new LinkedHashSet();
    Frame[] frames = Frame.getFrames();
    int index = 0;

    while(index < frames.length) {
      Frame frame = frames[index];
      addWindowTree(frame, windows);
      ++index;
      if (FlatToolBar.switchOn) {
        break;
      }
    }

    return windows;
  }

  /**
   * Depth-first: the window is added before its owned windows are visited.
   */
  private static void addWindowTree(Window window, Set windows) {
    windows.add(window);
    Window[] ownedWindows = window.getOwnedWindows();
    int index = 0;

    while(index < ownedWindows.length) {
      Window owned = ownedWindows[index];
      addWindowTree(owned, windows);
      ++index;
      if (FlatToolBar.switchOn) {
        break;
      }
    }

  }

  /**
   * Euclidean distance; (0,0) to (3,4) gives 5.0.
   */
  private static double distance(Point from, Point to) {
    return Math.sqrt(Math.pow(to.x - from.x, 2.0) + Math.pow(to.y - from.y, 2.0));
  }

  public DragTracker(Class windowClass) throws CloneNotSupportedException {
    this(new Class[]{windowClass});
  }

  /**
   * Copies the class array so later changes to the caller's array do not alter which windows are
   * tracked; because enabled starts false, setEnabled(true) registers the listeners at once.
   */
  public DragTracker(Class[] windowClasses) throws CloneNotSupportedException {
    this.stickyClasses = windowClasses.clone();
    this.snapTimer = new Timer(150, new PointerActionListener(this));
    this.snapTimer.setRepeats(false);
    this.setEnabled(true);
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  /**
   * Calling with the current state does nothing. Enabling adds the global listener and tracks
   * visible sticky windows; disabling drops any drag in progress, removes the listener and
   * untracks sticky windows.
   */
  public synchronized void setEnabled(boolean enabled) {
    DragTracker target = this;
    if (!FlatToolBar.switchOn) {
      if (this.enabled == enabled) {
        return;
      }

      target = this;
    }

    target.enabled = enabled;
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    if (!FlatToolBar.switchOn) {
      if (enabled) {
        toolkit.addAWTEventListener(this.globalListener, 200L);
        // Only windows visible at this moment are tracked here.
        this.trackStickyWindows();
        if (!FlatToolBar.switchOn) {
          return;
        }
      }

      // Clearing state first stops the snap timer and forgets the group before the listeners are
      // removed.
      this.clearState();
      toolkit.removeAWTEventListener(this.globalListener);
    }

    this.untrackStickyWindows();
  }

  public int getSnapDistance() {
    return this.snapDistance;
  }

  /**
   * Negative values are clamped to 0, which limits snapping to exactly aligned edges and stops
   * collectAttached from grouping windows.
   */
  public void setSnapDistance(int distance) {
    if (!FlatToolBar.switchOn) {
      if (distance < 0) {
        distance = 0;
      }
    }

    this.snapDistance = distance;
  }

  public int getMaxDistance() {
    return this.maxDistance;
  }

  /**
   * Negative values are clamped to 0.
   */
  public void setMaxDistance(int distance) {
    if (!FlatToolBar.switchOn) {
      if (distance < 0) {
        distance = 0;
      }
    }

    this.maxDistance = distance;
  }

  public int getDelay() {
    return this.snapTimer.getInitialDelay();
  }

  /**
   * Sets the timer's initial delay, with negatives clamped to 0; the timer does not repeat, so
   * only the initial delay matters.
   */
  public void setDelay(int delay) {
    if (!FlatToolBar.switchOn) {
      if (delay < 0) {
        delay = 0;
      }
    }

    this.snapTimer.setInitialDelay(delay);
  }

  /**
   * Ignores presses on hidden windows. movingWindows is not cleared here, so it must be empty, as
   * clearState leaves it, for the group to be rebuilt around this source.
   */
  private void onMousePressed(MouseEvent event) {
    // The cast relies on the handler being attached only to windows, as trackWindow does.
    Window source = (Window)event.getSource();
    int count = source.isVisible() ? 1 : 0;
    if (!FlatToolBar.switchOn) {
      if (count == 0) {
        return;
      }

      this.dragSource = source;
      this.pressPoint = toScreenPoint(event);
      this.collectAttached(this.dragSource);
      DragTracker target = this;
      if (FlatToolBar.switchOn) {
        target.beginDrag(this.pressPoint);
        return;
      }

      count = target.movingWindows.size();
    }

    // several attached windows: wait for the timer before moving them together
    if (count > 1) {
      this.snapTimer.restart();
    } else {
      // A lone window starts moving at once from the press point.
      this.beginDrag(this.pressPoint);
    }

  }

  /**
   * Resets the per-drag maps, records each moving window's offset from origin, then builds the
   * obstacle set that findSnap searches.
   */
  private void beginDrag(Point origin) {
    this.moving = true;
    this.targetBounds.clear();
    this.offsets.clear();
    this.obstacles.clear();
    Iterator iterator = this.movingWindows.iterator();

    Window window;
    while(iterator.hasNext()) {
      window = (Window)iterator.next();
      // Example: a window at (200,150) pressed at (210,160) stores (-10,-10); a later drag point
      // of (300,260) then places it at (290,250).
      this.offsets.put(window, new Point(window.getX() - origin.x, window.getY() - origin.y));
      if (FlatToolBar.switchOn) {
        break;
      }
    }

    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    int index = 0;

    while(true) {
      if (index < screens.length) {
        GraphicsConfiguration configuration = screens[index].getDefaultConfiguration();
        // full screen bounds widened by one pixel on every side
        Rectangle screenBounds = configuration.getBounds();
        --screenBounds.x;
        --screenBounds.y;
        screenBounds.width += 2;
        screenBounds.height += 2;
        this.obstacles.add(screenBounds);
        // screen area without the insets (task bars and the like)
        Insets insets = toolkit.getScreenInsets(configuration);
        // The usable area is built from the already widened rectangle, so on a side with a zero
        // inset it also starts one pixel outside the screen.
        Rectangle usableArea = new Rectangle(screenBounds.x + insets.left, screenBounds.y + insets.top, screenBounds.width - insets.left - insets.right, screenBounds.height - insets.top - insets.bottom);
        this.obstacles.add(usableArea);
        ++index;
        if (FlatToolBar.switchOn) {
          break;
        }

        if (!FlatToolBar.switchOn) {
          continue;
        }
      }

      iterator = this.trackedWindows.iterator();
      break;
    }

    while(iterator.hasNext()) {
      window = (Window)iterator.next();
      // Tracked windows outside the moving group become obstacles as Window objects, so findSnap
      // sees their current bounds.
      boolean isMoving = this.movingWindows.contains(window);
      if (!FlatToolBar.switchOn) {
        if (!isMoving) {
          this.obstacles.add(window);
        }
      }

      if (FlatToolBar.switchOn) {
        break;
      }
    }

  }

  private void onMouseDragged(MouseEvent event) {
    this.moveWindows(toScreenPoint(event));
  }

  /**
   * While the timer runs, only the pointer is recorded; outside a drag the event is ignored, and a
   * point equal to lastPoint is skipped. Otherwise placement, snapping and applying run in that
   * order.
   */
  private void moveWindows(Point point) {
    boolean running = this.snapTimer.isRunning();
    check: {
      if (!FlatToolBar.switchOn) {
        if (running) {
          // The windows stay put; if the next drag event arrives at this same point, the equality
          // check below then skips it.
          this.lastPoint = point;
          return;
        }

        if (FlatToolBar.switchOn) {
          break check;
        }

        running = this.moving;
      }

      if (!running) {
        return;
      }
    }

    if (!FlatToolBar.switchOn) {
      if (this.lastPoint != null) {
        if (FlatToolBar.switchOn) {
          this.applyBounds();
          return;
        }

        if (this.lastPoint.equals(point)) {
          return;
        }
      }

      this.lastPoint = point;
      // placeWindows overwrites targetBounds from the pointer before snapToEdges shifts them; in
      // the reverse order the snap would be lost.
      this.placeWindows(point.x, point.y);
      this.snapToEdges();
    }

    this.applyBounds();
  }

  /**
   * Ends a drag by stopping the timer and emptying the group, targets, offsets and obstacles;
   * tracked windows and their listeners stay as they are.
   */
  private void clearState() {
    this.moving = false;
    this.targetBounds.clear();
    this.movingWindows.clear();
    this.offsets.clear();
    this.snapTimer.stop();
    this.obstacles.clear();
    this.lastPoint = null;
    this.pressPoint = null;
    this.dragSource = null;
  }

  /**
   * True when the window's class is one of the sticky classes or a subclass of one; with JDialog
   * as a sticky class, a JDialog subclass matches and a JFrame does not.
   */
  private boolean isStickyWindow(Window window) {
    Class windowClass = window.getClass();
    int index = 0;

    boolean assignable;
    while(index < this.stickyClasses.length) {
      Class stickyClass = this.stickyClasses[index];
      if (!FlatToolBar.switchOn) {
        assignable = stickyClass.isAssignableFrom(windowClass);
        if (FlatToolBar.switchOn) {
          return assignable;
        }

        if (assignable) {
          return true;
        }

        ++index;
      }

      if (FlatToolBar.switchOn) {
        break;
      }
    }

    assignable = false;
    return assignable;
  }

  /**
   * One handler serves both mouse and mouse-motion events; the window close handler is attached
   * alongside.
   */
  private void trackWindow(Window window) {
    this.trackedWindows.add(window);
    window.addMouseListener(this.mouseHandler);
    window.addMouseMotionListener(this.mouseHandler);
    window.addWindowListener(this.windowCloseHandler);
  }

  /**
   * Removes the set entry and all three listener registrations made by trackWindow.
   */
  private void untrackWindow(Window window) {
    this.trackedWindows.remove(window);
    window.removeMouseListener(this.mouseHandler);
    window.removeMouseMotionListener(this.mouseHandler);
    window.removeWindowListener(this.windowCloseHandler);
  }

  /**
   * Tracks visible windows of a sticky class; windows shown later are not picked up by this pass.
   */
  private void trackStickyWindows() {
    Iterator iterator = getAllWindows().iterator();

    while(iterator.hasNext()) {
      Window window = (Window)iterator.next();
      boolean track = this.isStickyWindow(window);
      if (!FlatToolBar.switchOn) {
        if (!track) {
          continue;
        }

        track = window.isVisible();
      }

      if (track) {
        this.trackWindow(window);
      }

      if (FlatToolBar.switchOn) {
        break;
      }
    }

  }

  /**
   * Untracks every sticky window reachable from the frames, visible or not, so windows hidden
   * since enabling are released too.
   */
  private void untrackStickyWindows() {
    Iterator iterator = getAllWindows().iterator();

    while(iterator.hasNext()) {
      Window window = (Window)iterator.next();
      DragTracker target = this;
      Window candidate = window;
      if (!FlatToolBar.switchOn) {
        if (target.isStickyWindow(candidate)) {
          target = this;
          candidate = window;
        } else {
          continue;
        }
      }

      target.untrackWindow(candidate);
      if (FlatToolBar.switchOn) {
        break;
      }
    }

  }

  // adds the window and every tracked window overlapping it with an aligned edge
  private void collectAttached(Window window) {
    // Checking membership first ends the recursion: each window is added before its neighbours are
    // visited, so mutually attached windows are handled once.
    int state = this.movingWindows.contains(window) ? 1 : 0;
    if (!FlatToolBar.switchOn) {
      if (state != 0) {
        return;
      }

      this.movingWindows.add(window);
      state = this.snapDistance;
    }

    // With a snap distance of 0 or less, the group stays at the pressed window alone.
    if (state <= 0) {
      return;
    }

    Rectangle bounds = window.getBounds();
    int left = bounds.x;
    int top = bounds.y;
    // right and bottom are inclusive last pixels, matching how gapBetween and findSnap measure
    // edges.
    int right = left + bounds.width - 1;
    int bottom = top + bounds.height - 1;
    Iterator iterator = this.trackedWindows.iterator();

    while(iterator.hasNext()) {
      Window other = (Window)iterator.next();
      if (!FlatToolBar.switchOn) {
        if (other == window) {
          continue;
        }
      }

      Rectangle otherBounds = other.getBounds();
      // Only overlapping windows count. Snaps align inclusive edge pixels, so snapped windows
      // overlap by one pixel and pass this test, while windows that merely touch do not.
      int value = bounds.intersects(otherBounds) ? 1 : 0;
      if (!FlatToolBar.switchOn) {
        if (value == 0) {
          continue;
        }

        value = otherBounds.x;
      }

      int otherLeft = value;
      // A gap of 0 means one of the other window's vertical edges lies exactly on one of this
      // window's, so that window joins the group recursively.
      int gap = this.gapBetween(left, right, otherLeft, otherLeft + otherBounds.width - 1);
      if (!FlatToolBar.switchOn) {
        if (gap == 0) {
          this.collectAttached(other);
          if (!FlatToolBar.switchOn) {
            continue;
          }
        }

        gap = otherBounds.y;
      }

      // Failing that, an exact match of top or bottom edges attaches the window.
      int otherTop = gap;
      int otherBottom = otherTop + otherBounds.height - 1;
      check: {
        if (!FlatToolBar.switchOn) {
          if (this.gapBetween(top, bottom, otherTop, otherBottom) != 0) {
            break check;
          }
        }

        this.collectAttached(other);
        if (!FlatToolBar.switchOn) {
          continue;
        }
      }

      if (FlatToolBar.switchOn) {
        break;
      }
    }
  }

  /**
   * Takes each window's current bounds, keeping its size, and moves the position to pointer plus
   * stored offset.
   */
  private void placeWindows(int x, int y) {
    Iterator iterator = this.movingWindows.iterator();

    while(iterator.hasNext()) {
      Window window = (Window)iterator.next();
      Rectangle bounds = window.getBounds();
      Point offset = (Point)this.offsets.get(window);
      bounds.x = x + offset.x;
      bounds.y = y + offset.y;
      this.targetBounds.put(window, bounds);
      if (FlatToolBar.switchOn) {
        break;
      }
    }

  }

  /**
   * Shifts every target rectangle by (dx, dy); does nothing when both are zero.
   */
  private void translateTargets(int dx, int dy) {
    int value = dx;
    check: {
      if (!FlatToolBar.switchOn) {
        if (value != 0) {
          break check;
        }

        value = dy;
      }

      if (value == 0) {
        return;
      }
    }

    Iterator iterator = this.targetBounds.values().iterator();

    while(iterator.hasNext()) {
      Rectangle bounds = (Rectangle)iterator.next();
      bounds.translate(dx, dy);
      if (FlatToolBar.switchOn) {
        break;
      }
    }

  }

  /**
   * Moves each window to its target position with setLocation, leaving sizes unchanged.
   */
  private void applyBounds() {
    Iterator iterator = this.movingWindows.iterator();

    while(iterator.hasNext()) {
      Window window = (Window)iterator.next();
      Rectangle bounds = (Rectangle)this.targetBounds.get(window);
      window.setLocation(bounds.x, bounds.y);
      if (FlatToolBar.switchOn) {
        break;
      }
    }

  }

  // snaps on any side first, then tries the other axis after an edge snap
  private void snapToEdges() {
    // The first search considers both edge kinds and corners across all targets and obstacles, and
    // the best result is applied.
    SnapResult first = this.findSnap(true, true, true);
    SnapResult current = first;
    if (!FlatToolBar.switchOn) {
      if (current == null) {
        return;
      }

      this.translateTargets(first.dx, first.dy);
      current = first;
    }

    int kind = current.kind;
    int value = kind;
    if (!FlatToolBar.switchOn) {
      if (value == 0) {
        // After an x shift, a y-only search runs on the already shifted targets, so a window can
        // end up aligned on both axes.
        SnapResult verticalSnap = this.findSnap(false, true, false);
        if (!FlatToolBar.switchOn) {
          if (verticalSnap == null) {
            return;
          }

          this.translateTargets(verticalSnap.dx, verticalSnap.dy);
        }

        if (!FlatToolBar.switchOn) {
          return;
        }
      }

      value = kind;
    }

    // After a y shift the same is done for x; a corner snap has already moved both axes and ends
    // the method here.
    if (value == 1) {
      DragTracker target = this;
      // dx and dy first act as flags that select findSnap(true, false, false), then hold that
      // snap's offsets.
      int dx = 1;
      int dy = 0;
      if (!FlatToolBar.switchOn) {
        SnapResult horizontalSnap = target.findSnap(dx != 0, dy != 0, false);
        if (horizontalSnap == null) {
          return;
        }

        target = this;
        dx = horizontalSnap.dx;
        dy = horizontalSnap.dy;
      }

      target.translateTargets(dx, dy);
    }
  }

  // kind 0: horizontal edge snap, 1: vertical edge snap, 2: corner snap
  private SnapResult findSnap(boolean horizontal, boolean vertical, boolean corners) {
    // best starts one past snapDistance, so edge gaps up to snapDistance and corner distances
    // below snapDistance + 1 qualify; with 10, a corner 10.4 pixels away still snaps. Only a
    // strictly closer candidate replaces the result, so ties keep the first one found.
    double best = this.snapDistance + 1;
    SnapResult result = null;
    Iterator targets = this.targetBounds.values().iterator();

    nextTarget:
    while(true) {
      boolean hasNext = targets.hasNext();
      while(hasNext) {
        Rectangle target = (Rectangle)targets.next();
        int left = target.x;
        int right = left + target.width - 1;
        int top = target.y;
        int bottom = top + target.height - 1;
        // Each target is compared against every obstacle, and the result is the single closest
        // snap over all pairs rather than one per window.
        Iterator obstacleIterator = this.obstacles.iterator();

        while(true) {
          if (obstacleIterator.hasNext()) {
            Object obstacle = obstacleIterator.next();
            Rectangle bounds;
            if (!FlatToolBar.switchOn) {
              boolean isComponent = obstacle instanceof Component;
              if (FlatToolBar.switchOn) {
                break;
              }

              if (isComponent) {
                // A window obstacle is measured now, so its current position counts.
                bounds = ((Component)obstacle).getBounds();
                if (FlatToolBar.switchOn) {
                  bounds = (Rectangle)obstacle;
                }
              } else {
                bounds = (Rectangle)obstacle;
              }
            } else {
              bounds = (Rectangle)obstacle;
            }

            int obstacleLeft = bounds.x;
            int obstacleRight = obstacleLeft + bounds.width - 1;
            int obstacleTop = bounds.y;
            int obstacleBottom = obstacleTop + bounds.height - 1;
            // The inclusive x ranges overlap when left <= obstacleRight and right >= obstacleLeft;
            // 0..99 overlaps 99..198 but not 100..199.
            int overlapX = left;
            int limitX = obstacleRight;
            overlapCheckX: {
              if (!FlatToolBar.switchOn) {
                if (overlapX > limitX) {
                  overlapX = 0;
                  break overlapCheckX;
                }

                overlapX = right;
                if (FlatToolBar.switchOn) {
                  break overlapCheckX;
                }

                limitX = obstacleLeft;
              }

              if (overlapX >= limitX) {
                overlapX = 1;
              } else {
                overlapX = 0;
              }
            }

            int horizontalOverlap = overlapX;
            // The same test on the y ranges.
            int overlapY = top;
            int limitY = obstacleBottom;
            overlapCheckY: {
              if (!FlatToolBar.switchOn) {
                if (overlapY > limitY) {
                  overlapY = 0;
                  break overlapCheckY;
                }

                overlapY = bottom;
                if (FlatToolBar.switchOn) {
                  break overlapCheckY;
                }

                limitY = obstacleTop;
              }

              if (overlapY >= limitY) {
                overlapY = 1;
              } else {
                overlapY = 0;
              }
            }

            int verticalOverlap = overlapY;
            int state = horizontalOverlap;
            checked: {
              int cornerState;
              corner: {
                noOverlap: {
                  // With neither range overlapping, the pair is diagonal and only a corner snap is
                  // tried.
                  if (!FlatToolBar.switchOn) {
                    if (state == 0) {
                      cornerState = verticalOverlap;
                      if (FlatToolBar.switchOn) {
                        break corner;
                      }

                      if (cornerState == 0) {
                        break noOverlap;
                      }
                    }

                    state = horizontal ? 1 : 0;
                  }

                  if (!FlatToolBar.switchOn) {
                    if (state != 0) {
                      state = verticalOverlap;
                      if (!FlatToolBar.switchOn) {
                        if (state != 0) {
                          // An x edge snap needs overlapping y ranges, that is, windows side by
                          // side. With snapDistance 10, target 0..99 against obstacle 103..202
                          // gives 4, which moves the target's last pixel onto the obstacle's
                          // first.
                          int horizontalGap = this.gapBetween(left, right, obstacleLeft, obstacleRight);
                          state = horizontalGap;
                          if (!FlatToolBar.switchOn) {
                            if (state != Integer.MIN_VALUE) {
                              double distance = Math.abs(horizontalGap);
                              state = distance < best ? -1 : (distance == best ? 0 : 1);
                              if (!FlatToolBar.switchOn) {
                                if (state < 0) {
                                  result = new SnapResult(0, horizontalGap, 0);
                                  best = distance;
                                }

                                state = vertical ? 1 : 0;
                              }
                            } else {
                              state = vertical ? 1 : 0;
                            }
                          }
                        } else {
                          state = vertical ? 1 : 0;
                        }
                      }
                    } else {
                      state = vertical ? 1 : 0;
                    }
                  }

                  if (!FlatToolBar.switchOn) {
                    if (state == 0) {
                      break checked;
                    }

                    state = horizontalOverlap;
                  }

                  if (!FlatToolBar.switchOn) {
                    if (state == 0) {
                      break checked;
                    }

                    // A y edge snap needs overlapping x ranges, that is, one window above the
                    // other.
                    state = this.gapBetween(top, bottom, obstacleTop, obstacleBottom);
                  }

                  int verticalGap = state;
                  int gapSize = verticalGap;
                  verticalDone: {
                    if (!FlatToolBar.switchOn) {
                      if (gapSize == Integer.MIN_VALUE) {
                        break verticalDone;
                      }

                      gapSize = Math.abs(verticalGap);
                    }

                    double distance = gapSize;
                    if (!FlatToolBar.switchOn) {
                      if (distance < best) {
                        result = new SnapResult(1, 0, verticalGap);
                        best = distance;
                      }
                    } else {
                      best = distance;
                    }
                  }

                  if (!FlatToolBar.switchOn) {
                    break checked;
                  }
                }

                cornerState = corners ? 1 : 0;
              }

              if (!FlatToolBar.switchOn) {
                if (cornerState == 0) {
                  break checked;
                }

                cornerState = right;
              }

              int fromX;
              int toX;
              // Picks the facing corner pair: the target's right edge against the obstacle's left
              // when the target lies to the left, otherwise its left edge against the obstacle's
              // right; the y choice below works the same way.
              if (!FlatToolBar.switchOn) {
                if (cornerState < obstacleLeft) {
                  fromX = right;
                  toX = obstacleLeft;
                  if (FlatToolBar.switchOn) {
                    cornerState = left;
                    fromX = cornerState;
                    toX = obstacleRight;
                  }
                } else {
                  cornerState = left;
                  fromX = cornerState;
                  toX = obstacleRight;
                }
              } else {
                fromX = cornerState;
                toX = obstacleRight;
              }

              int edgeY = bottom;
              int fromY;
              int toY;
              if (!FlatToolBar.switchOn) {
                if (edgeY < obstacleTop) {
                  fromY = bottom;
                  toY = obstacleTop;
                  if (FlatToolBar.switchOn) {
                    edgeY = top;
                    fromY = edgeY;
                    toY = obstacleBottom;
                  }
                } else {
                  edgeY = top;
                  fromY = edgeY;
                  toY = obstacleBottom;
                }
              } else {
                fromY = edgeY;
                toY = obstacleBottom;
              }

              // Example: target right 95 and bottom 95 against obstacle left 100 and top 100 gives
              // (5, 5) at about 7.07, within a snap distance of 10.
              int dx = toX - fromX;
              int dy = toY - fromY;
              double distance = Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0));
              if (!FlatToolBar.switchOn) {
                if (distance < best) {
                  result = new SnapResult(2, dx, dy);
                  best = distance;
                }
              } else {
                best = distance;
              }
            }

            if (!FlatToolBar.switchOn) {
              continue;
            }
          }

          if (FlatToolBar.switchOn) {
            return result;
          }

          continue nextTarget;
        }
      }

      return result;
    }
  }

  // nearest edge offset within the snap distance, or Integer.MIN_VALUE if none
  private int gapBetween(int start, int end, int otherStart, int otherEnd) {
    // Tries four pairings: otherStart - start, otherEnd - start, otherStart - end and otherEnd -
    // end. An exact match returns 0 at once; otherwise the smallest absolute gap not above
    // snapDistance wins, with earlier pairings winning ties. With 10, 0..99 against 103..202 gives
    // 103, 202, 4 and 103, so the result is 4.
    int best = this.snapDistance + 1;
    int result = Integer.MIN_VALUE;
    int firstGap = otherStart - start;
    int firstAbs = Math.abs(firstGap);
    int value = firstAbs;
    if (!FlatToolBar.switchOn) {
      if (value == 0) {
        return firstGap;
      }

      value = firstAbs;
    }

    int limit = best;
    if (!FlatToolBar.switchOn) {
      if (value < limit) {
        result = firstGap;
        best = firstAbs;
      }

      value = otherEnd;
      limit = start;
    }

    int secondGap = value - limit;
    int secondAbs = Math.abs(secondGap);
    value = secondAbs;
    if (!FlatToolBar.switchOn) {
      if (value == 0) {
        return secondGap;
      }

      value = secondAbs;
    }

    limit = best;
    if (!FlatToolBar.switchOn) {
      if (value < limit) {
        result = secondGap;
        best = secondAbs;
      }

      value = otherStart;
      limit = end;
    }

    int thirdGap = value - limit;
    int thirdAbs = Math.abs(thirdGap);
    value = thirdAbs;
    if (!FlatToolBar.switchOn) {
      if (value == 0) {
        return thirdGap;
      }

      value = thirdAbs;
    }

    limit = best;
    if (!FlatToolBar.switchOn) {
      if (value < limit) {
        result = thirdGap;
        best = thirdAbs;
      }

      value = otherEnd;
      limit = end;
    }

    int fourthGap = value - limit;
    int fourthAbs = Math.abs(fourthGap);
    value = fourthAbs;
    if (!FlatToolBar.switchOn) {
      if (value == 0) {
        return fourthGap;
      }

      value = fourthAbs;
    }

    if (!FlatToolBar.switchOn) {
      if (value < best) {
        result = fourthGap;
      }

      value = result;
    }

    return value;
  }

  /**
   * Package-private static bridges that let other classes in this package read and change the
   * tracker's private drag state and call its private steps.
   */
  static Point getLastPoint(DragTracker tracker) {
    return tracker.lastPoint;
  }

  static Point getPressPoint(DragTracker tracker) {
    return tracker.pressPoint;
  }

  static double pointDistance(Point from, Point to) {
    return distance(from, to);
  }

  static int getMaxDistanceOf(DragTracker tracker) {
    return tracker.maxDistance;
  }

  static Set getMovingWindows(DragTracker tracker) {
    return tracker.movingWindows;
  }

  static Window getDragSource(DragTracker tracker) {
    return tracker.dragSource;
  }

  static void beginDragFor(DragTracker tracker, Point origin) {
    tracker.beginDrag(origin);
  }

  /**
   * Returns the point it stored, so a caller can assign it and use it in one expression.
   */
  static Point setLastPoint(DragTracker tracker, Point point) {
    tracker.lastPoint = point;
    return point;
  }

  static void moveWindowsFor(DragTracker tracker, Point point) {
    tracker.moveWindows(point);
  }

  static void handlePress(DragTracker tracker, MouseEvent event) {
    tracker.onMousePressed(event);
  }

  static void handleDrag(DragTracker tracker, MouseEvent event) {
    tracker.onMouseDragged(event);
  }

  /**
   * Ends a drag through clearState without untracking any window.
   */
  static void reset(DragTracker tracker) {
    tracker.clearState();
  }

  static void untrackFor(DragTracker tracker, Window window) {
    tracker.untrackWindow(window);
  }

  static boolean accepts(DragTracker tracker, Window window) {
    return tracker.isStickyWindow(window);
  }

  static void attach(DragTracker tracker, Window window) {
    tracker.trackWindow(window);
  }
}
